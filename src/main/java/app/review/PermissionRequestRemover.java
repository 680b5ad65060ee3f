/*
 * One-shot callback registered in the CallbackRegistry under a request key. When invoked, it
 * unregisters itself and then runs the recheck runnable.
 */
package app.review;

import android.util.SparseArray;

import app.runtime.CallbackRegistry;

public final class PermissionRequestRemover implements CallbackRegistry.Callback {
    public final CallbackRegistry requestsHandler;
    public final int requestKey;
    public final Runnable onRecheck;

    public PermissionRequestRemover(CallbackRegistry paramCallbackRegistry, int i, Runnable dispatchRunnable) {
        this.requestsHandler = paramCallbackRegistry;
        this.requestKey = i;
        this.onRecheck = dispatchRunnable;
    }

    @Override
    public final void invoke() {
        SparseArray<CallbackRegistry.Callback> callbacks = this.requestsHandler.callbacks;
        int key = this.requestKey;
        // Only unregister if this callback is still the one registered for the key
        if (callbacks.get(key, null) == this) {
            callbacks.remove(key);
        }
        // The recheck runs even when another callback has replaced this one under the key.
        this.onRecheck.run();
    }
}
