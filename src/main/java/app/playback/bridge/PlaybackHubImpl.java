package app.playback.bridge;

import android.os.Handler;
import app.audioservice.IAudioService;
import app.context.AbstractTask;
import app.serviceconnector.CallbackRegistry;
import kotlin.jvm.functions.Function0;

public final class PlaybackHubImpl extends CallbackRegistry<IAudioService, PlaybackHub, AbstractTask> {
    @Override
    public PlaybackHub createStub( AbstractTask audioConnection) {
        // Each stub gets this registry's handler.
        return new PlaybackHub(this, handler, audioConnection);
    }

    @Override
    public void onServiceLost() {
        // On service loss, callbacks are notified with StopCallback, which calls stop() on a hub's
        // player.
        notifyCallbacks(StopCallback.INSTANCE);
    }

    @Override
    public void notifyBound() {
        // Every subscriber's player gets quit(), which AbstractTask turns into its bound events.
        notifyCallbacks(QuitAction.INSTANCE);
    }

    public PlaybackHubImpl(Handler handler, Function0 provider) {
        super(handler, provider);
    }
}
