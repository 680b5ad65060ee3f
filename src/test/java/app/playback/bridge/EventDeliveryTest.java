/*
 * Checks that events sent by the audio service reach the callbacks a screen registers with the
 * main activity's audio handler. The service is served for binding before the app starts. A
 * callback object that writes each event as text into a list is then registered, and the
 * registration returns a PlaybackHub. The handler is restarted and the hub registers its listener,
 * and the test waits for a position event before looking for the other four events.
 */
package app.playback.bridge;

import static org.junit.Assert.assertTrue;
import static testsupport.AppStart.waitFor;

import app.audio.player.EffectPipeline;
import app.context.HubCallbacks;
import app.runstate.RunState;
import app.serviceconnector.ConnectionTest;

import com.galratec.main.MainActivity;
import com.galratec.service.AudioService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class EventDeliveryTest {
    @Test
    public void serviceEventsReachTheScreenCallbacks() throws Exception {
        // This must come before the app starts, so the activity's bind request reaches the served
        // service.
        ConnectionTest.serveAudioService();
        AudioService.ContextHandler audio = ((MainActivity) AppStart.start(true).main.get()).environment.audio;
        // Each entry is the event name followed by its argument, such as "state STOP". For
        // onPositionChanged the index is dropped, so position 0 becomes "position 0".
        List<String> events = new ArrayList<>();
        // register returns the object that forwards to these callbacks, cast here to PlaybackHub
        // so its listener can be registered below.
        PlaybackHub hub = (PlaybackHub) audio.serviceGetter.register(new HubCallbacks(0) {
            @Override
            public void onServiceConnected() {
                events.add("connected");
            }

            @Override
            public void onStateChanged(RunState state) {
                events.add("state " + state);
            }

            @Override
            public void onShuffleChanged(boolean playing) {
                events.add("playing " + playing);
            }

            @Override
            public void onPositionChanged(int index, long positionMs) {
                events.add("position " + positionMs);
            }

            @Override
            public void onTrackChanged(EffectPipeline track) {
                events.add("track " + track);
            }
        });
        // Binding again announces the service; reset makes it send its whole state.
        audio.restart();
        hub.registerListener();
        // Only the position event is awaited; the other four are then checked for presence, not
        // order, and a failure message prints the whole list.
        waitFor(() -> events.contains("position 0"));
        assertTrue(events.toString(), events.contains("connected"));
        assertTrue(events.toString(), events.contains("state STOP"));
        assertTrue(events.toString(), events.contains("playing false"));
        assertTrue(events.toString(), events.contains("track null"));
    }
}
