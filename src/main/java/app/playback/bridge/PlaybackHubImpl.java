/*
 * Subscriber registry for the audio service. It creates PlaybackHub handles and turns service
 * lifecycle events into actions passed to notifyCallbacks.
 */
package app.playback.bridge;

import android.os.Handler;
import app.audioservice.IAudioService;
import app.context.HubCallbacks;
import app.serviceconnector.CallbackRegistry;
import kotlin.jvm.functions.Function0;

public final class PlaybackHubImpl extends CallbackRegistry<IAudioService, PlaybackHub, HubCallbacks> {
    @Override
    public PlaybackHub createStub( HubCallbacks player) {
        // Each handle shares this registry and its handler.
        return new PlaybackHub(this, handler, player);
    }

    @Override
    public void onServiceLost() {
        // Losing the service reaches subscribers as StopCallback, which calls player.stop().
        notifyCallbacks(StopCallback.INSTANCE);
    }

    @Override
    public void notifyBound() {
        // Every subscriber's player gets quit(), which HubCallbacks turns into its bound events.
        notifyCallbacks(QuitAction.INSTANCE);
    }

    public PlaybackHubImpl(Handler handler, Function0 provider) {
        super(handler, provider);
    }
}
