/*
 * Applies the registry's queued callback removals from the handler, so they take effect on the
 * thread that runs the other list tasks.
 */
package app.serviceconnector;

import kotlin.jvm.internal.Intrinsics;

public final class FlushCallbacksTask implements Runnable {
    public final CallbackRegistry owner;

    public FlushCallbacksTask(CallbackRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CallbackRegistry owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.flushPendingCallbacks();
    }
}
