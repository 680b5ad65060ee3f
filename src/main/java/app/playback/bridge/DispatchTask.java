/*
 * Runnable carrying one notification to be posted to a handler. target, index and extra are kept
 * as given and are read only in run, where kind decides their types.
 */
package app.playback.bridge;

import app.audio.player.MainThreadPlayerCallbacks;
import kotlin.jvm.internal.Intrinsics;
import app.audio.player.PlayerCallbacks;
import app.serviceconnector.CallbackRegistry;

/**
 * kind 0: target is an AudioServiceHub, and its callbacks get StopPlaybackAction. Other kinds:
 * target is cast to MainThreadPlayerCallbacks, and onError goes to its callbacks field.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object extra;

    /**
     * The parameter order differs from the field order: index comes first, then kind.
     */
    public DispatchTask(int index, int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioServiceHub audioServiceHub = (AudioServiceHub) this.target;
                Intrinsics.checkNotNullParameter(audioServiceHub, "this$0");
                // serviceGetter is the registry the hub's tasks notify; getClass throws when it is
                // null.
                CallbackRegistry registry = audioServiceHub.serviceGetter;
                registry.getClass();
                registry.notifyCallbacks(new StopPlaybackAction(1));
                return;
            default:
                MainThreadPlayerCallbacks source = (MainThreadPlayerCallbacks) this.target;
                Intrinsics.checkNotNullParameter(source, "this$0");
                PlayerCallbacks playerCallbacks = source.callbacks;
                int index = this.index;
                // extra must be a String or null, or the cast throws ClassCastException. index is
                // passed after the message, the reverse of the constructor's order.
                playerCallbacks.onError((String) this.extra, index);
                return;
        }
    }
}
