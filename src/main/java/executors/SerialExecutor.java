package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A named background worker that runs its jobs one at a time, in the order they were given.
 * reserve starts the worker thread, and release stops it; a later reserve starts a new one.
 */
public final class SerialExecutor implements Executor {
    public final String name;
    /**
     * Where jobs go: this worker once reserve has started it, null before that and after release.
     */
    public volatile Executor executor;
    private ThreadPoolExecutor worker;

    public SerialExecutor(String name) {
        this.name = name;
    }

    /**
     * Starts the worker if it is not running. At most capacity jobs wait for it; when the queue is
     * full the oldest waiting job is dropped to make room.
     */
    public synchronized void reserve(int capacity) {
        if (worker == null) {
            worker = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(capacity),
                    runnable -> new Thread(runnable, name), new ThreadPoolExecutor.DiscardOldestPolicy());
            executor = this;
        }
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (worker == null) {
            throw new IllegalStateException(name + " is not reserved");
        }
        worker.execute(command);
    }

    /**
     * Stops the worker; jobs still waiting are dropped and a running job is interrupted.
     */
    public synchronized void release() {
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
            executor = null;
        }
    }
}
