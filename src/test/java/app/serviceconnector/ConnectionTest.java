/*
 * Checks how MainActivity's audio handler binds to AudioService, with serveAudioService giving
 * bindService the binder of a real service. One test unbinds, queues a record lookup while
 * unbound, sees it held, then restarts and sees it run. The other quits the service and sees the
 * handler bind again when the app returns to the foreground.
 */
package app.serviceconnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.waitFor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.context.HubCallbacks;
import app.playback.bridge.PlaybackHub;
import app.playback.bridge.PlaybackHubImpl;
import app.playback.bridge.RecordItemAction;

import com.galratec.main.MainActivity;
import com.galratec.service.AudioService;


import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /** Makes bindService reach a real AudioService, as Android would create it. */
    public static AudioService serveAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        // Must run before the activity starts so that its bind at startup reaches this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.onBind(new Intent()));
        return service;
    }

    @Test
    public void bindsAtStartAndRunsCallsQueuedWhileUnbound() throws Exception {
        serveAudioService();
        AudioService.ContextHandler audio = ((MainActivity) AppStart.start(true).main.get()).environment.audio;
        PlaybackHubImpl registry = audio.serviceGetter;
        waitFor(() -> registry.bound); // the service answers the registration from its own thread
        assertNotNull(audio.service);

        audio.unbind();
        PlaybackHub hub = (PlaybackHub) registry.register(new HubCallbacks(0));
        // loaded[0] stays null until the callback runs, and "none" tells a lookup that never ran
        // from one that returned a null record.
        Object[] loaded = {null, "none"};
        // Asks for the record at index 0; while unbound, the task waits in pendingTasks.
        hub.hub.enqueueTask(new RecordItemAction(0, hub, (index, record) -> {
            loaded[0] = index;
            loaded[1] = record;
            return Unit.INSTANCE;
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(registry.bound);
        assertEquals(1, registry.pendingTasks.size());

        // Rebinding runs the queued task and empties the queue.
        audio.restart();
        waitFor(() -> loaded[0] != null);
        // The service has no record 0 yet, so the row comes back empty.
        assertEquals(0, loaded[0]);
        assertNull(loaded[1]);
        assertTrue(registry.bound);
        assertTrue(registry.pendingTasks.isEmpty());
    }

    @Test
    public void bindsAgainOnReturnAfterTheServiceQuit() throws Exception {
        AudioService service = serveAudioService();
        AudioService.ContextHandler audio = ((MainActivity) AppStart.start(true).main.get()).environment.audio;
        waitFor(() -> audio.serviceGetter.bound);

        // After QUIT, the handler is no longer bound.
        service.onStartCommand(new Intent(service, AudioService.class).setAction("com.galratec.audio.recorder.QUIT"), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.serviceGetter.bound);

        // Going to the background and back to the foreground makes the handler bind again.
        audio.setForeground(false);
        audio.setForeground(true);
        waitFor(() -> audio.serviceGetter.bound);
    }
}
