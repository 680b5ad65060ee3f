/*
 * Per-subscriber handle made by PlaybackHubImpl.createStub. It pairs the shared registry with the
 * subscriber's HubCallbacks player, which the registry's actions call. Requests from the
 * subscriber become ServiceCallable actions queued with enqueueTask. attach adds the handle to the
 * registry's pending list and posts a flush on the registry's handler.
 */
package app.playback.bridge;

import android.os.Handler;
import app.context.HubCallbacks;
import app.serviceconnector.CallbackRegistry;
import app.serviceconnector.FlushCallbacksTask;
import app.audioservice.IAudioService;
import service.records.Record;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackHub {
    public final CallbackRegistry<IAudioService, PlaybackHub, HubCallbacks> hub;
    public final Handler handler;
    public final HubCallbacks player;

    public PlaybackHub(CallbackRegistry<IAudioService, PlaybackHub, HubCallbacks> callbackRegistry, Handler handler, HubCallbacks audioPlayer) {
        Intrinsics.checkNotNullParameter(callbackRegistry, "hub");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.hub = callbackRegistry;
        this.handler = handler;
        this.player = audioPlayer;
    }

    public final void sendItem(Record record) {
        String recordJson = null;
        if (record != null) {
            try {
                // A serialization failure is printed and leaves recordJson null, so TitleAction
                // then sends null, just as it does for a null record.
                recordJson = record.toJson().toString();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        TitleAction action = new TitleAction(recordJson);
        this.hub.enqueueTask(action);
    }

    public final void registerListener() {
        StopAction action = new StopAction();
        // StopAction calls the service's reset once the registry runs it.
        this.hub.enqueueTask(action);
    }

    public final void attach() {
        // The flush is posted on the registry's handler, not on this.handler.
        this.hub.pendingCallbacks.add(this);
        FlushCallbacksTask task = new FlushCallbacksTask(this.hub);
        this.hub.handler.post(task);
    }
}
