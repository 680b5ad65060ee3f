// A plain stand-in of the Google Play services Tasks API (the library's Task implementation) for this
// build: completes once, then hands itself to each listener through the listener's executor.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Completes once under the listener-list lock, then sends each queued listener through its own
 * executor; later listeners are dispatched at once.
 */
public final class TaskImpl<T> extends Task<T> {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public final void setResult(T result) {
        finish(result, null);
    }

    public final void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(T result, Exception exception) {
        ArrayList<Runnable> ready;
        synchronized (waiting) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : ready) {
            r.run();
        }
    }

    public final TaskImpl<T> addExecutorListener(Executor executor, OnCompleteListener listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (waiting) {
            if (!complete) {
                waiting.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    /** Without an executor the listener runs on the main thread, as in the library. */
    public final TaskImpl<T> addOnCompleteListener(OnCompleteListener listener) {
        return addExecutorListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (waiting) {
            return complete && exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        return false;
    }

    @Override
    public final Exception getException() {
        synchronized (waiting) {
            return exception;
        }
    }

    @Override
    public final T getResult() {
        synchronized (waiting) {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            // Before completion this returns null, unlike the library, which throws
            // IllegalStateException.
            return result;
        }
    }
}
