/*
 * A Runnable whose kind picks one of two jobs. Kind 0 asks the fetcher's playback hub for the
 * record count and hands the result to an ActionFunction of kind 0. Any other kind resets an audio
 * service connector after its service quit.
 */
package app.thumbnails;

import app.playback.bridge.AudioServiceHub;
import app.playback.bridge.PlaybackHub;
import app.playback.bridge.RecordsCountAction;
import app.serviceconnector.BaseServiceConnector;
import kotlin.jvm.internal.Intrinsics;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageFetcher<?> obj = (ImageFetcher<?>) this.target;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                ThumbnailFetcher fetcher = (ThumbnailFetcher) obj;

                // The count arrives through ActionFunction kind 0, which updates lastRequested and
                // requests loads for the handles.
                ActionFunction function = new ActionFunction(0, fetcher);
                PlaybackHub hub = fetcher.requestQueue;
                hub.getClass();
                RecordsCountAction action = new RecordsCountAction(hub, function);
                // The count request is queued on the hub and not run here, so the result arrives
                // later.
                hub.hub.enqueueTask(action);
                return;
            default:
                BaseServiceConnector obj2 = (AudioServiceHub) this.target;
                Intrinsics.checkNotNullParameter(obj2, "this$0");
                AudioServiceHub connector = (AudioServiceHub) obj2;
                // The service quit: unbind, but stay started with a restart pending, so the next
                // return to the foreground or call for the service binds again.
                connector.stop();
                // The flags are set after stop(), so they end up true whatever stop() leaves in
                // them.
                connector.started = true;
                connector.restartPending = true;
                return;
        }
    }
}
