package app.serviceconnector;

import app.util.Checks;

/**
 * Flushes the owner's pending removals, for posting onto a handler.
 */
public final class FlushCallbacksTask implements Runnable {
    public final CallbackRegistry owner;

    public FlushCallbacksTask(CallbackRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CallbackRegistry owner = this.owner;
        Checks.checkNotNullParameter(owner, "this$0");
        owner.flushPendingCallbacks();
    }
}
