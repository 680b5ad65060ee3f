/*
 * Runs one service call on the registry's handler, or parks it in pendingTasks when no service is
 * available yet.
 */
package app.serviceconnector;

import android.os.IInterface;

import kotlin.jvm.internal.Intrinsics;

public final class InvokeOrQueueTask implements Runnable {
    public final CallbackRegistry owner;
    public final ServiceCallable callable;
    public final boolean queueIfUnavailable;

    public InvokeOrQueueTask(CallbackRegistry owner, ServiceCallable callable) {
        this.owner = owner;
        this.callable = callable;
        // Always true from this constructor, so an unavailable service makes the call queue here
        // rather than drop.
        this.queueIfUnavailable = true;
    }

    @Override
    public final void run() {
        CallbackRegistry owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ServiceCallable callable = this.callable;
        Intrinsics.checkNotNullParameter(callable, "$callable");
        // Reading through serviceGetter may itself start a pending restart, while still returning
        // null for this call.
        IInterface service = (IInterface) owner.serviceGetter.invoke();
        if (service == null) {
            if (this.queueIfUnavailable) {
                owner.pendingTasks.add(callable);
                return;
            }
            return;
        }
        try {
            callable.apply(service);
        } catch (Throwable e) {
            // Any failure of the call, remote or JSON, is printed instead of propagating out of
            // the handler.
            e.printStackTrace();
        }
    }
}
