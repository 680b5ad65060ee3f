package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The service's main-thread task queue. Tasks come from binder threads, worker threads and the
 * main thread itself; once the service clears active (onDestroy), nothing more runs.
 */
public final class Scheduler implements TaskExecutor {
    public final ReentrantLock lock = new ReentrantLock();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean active = true;

    /**
     * Always queues, so the task runs after everything already queued.
     */
    public final void post(Runnable task) {
        lock.lock();
        try {
            if (active) {
                handler.post(task);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs the task at once when called on the main thread, otherwise queues it there.
     */
    @Override
    public final void execute(Runnable task) {
        if (Looper.myLooper() != handler.getLooper()) {
            post(task);
        } else if (active) {
            task.run();
        }
    }
}
