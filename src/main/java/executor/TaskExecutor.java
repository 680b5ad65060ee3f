/*
 * Process-wide singleton that sends runnables to two places: a main-thread Handler created lazily
 * on the first post, and a disk executor reached through the static executor field. Both come from
 * the ExecutorDelegate; getInstance builds the singleton on first use with double-checked locking
 * on the volatile instance field.
 */
package executor;

import app.context.HubCallbacks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutor extends HubCallbacks {
    public static volatile TaskExecutor instance;
    public static final Executor executor;
    public final ExecutorDelegate delegate;

    static {
        // Each task given to this executor looks up the singleton when it is submitted, so using
        // it creates the instance if needed.
        executor = TaskExecutor::executeOnDisk;
    }

    public TaskExecutor() {
        super(0);
        this.delegate = new ExecutorDelegate();
    }

    public final void postToMain(Runnable runnable) {
        ExecutorDelegate executorDelegate = this.delegate;
        if (executorDelegate.mainHandler == null) {
            // Checked again under the delegate's lock so threads racing on the first post do not
            // each create a handler.
            synchronized (executorDelegate.lock) {
                if (executorDelegate.mainHandler == null) {
                    executorDelegate.mainHandler = ExecutorDelegate.createHandler(Looper.getMainLooper());
                }
            }
        }

        Handler handler = executorDelegate.mainHandler;
        handler.post(runnable);
    }

    public static TaskExecutor getInstance() {
        TaskExecutor taskExecutor = instance;

        if (taskExecutor != null) {
            return taskExecutor;
        }

        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }

        return instance;
    }

    private static void executeOnDisk(Runnable runnable) {
        TaskExecutor ctx = TaskExecutor.getInstance();
        Executor executor = ctx.delegate.diskExecutor;
        executor.execute(runnable);
    }
}
