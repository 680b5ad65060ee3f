package concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import scheduling.TaskExecutor;

/**
 * One background thread, named after the argument, that runs the submitted tasks in order. Calls
 * whose caller waits for the result go through ExecutorHolder.DATABASE.
 */
public final class NamedExecutor {
    public final TaskExecutor delegate;

    public NamedExecutor(final String name) {
        final ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                // The thread must not keep the process alive on its own.
                thread.setDaemon(true);
                return thread;
            }
        });
        this.delegate = new TaskExecutor() {
            @Override
            public void execute(Runnable task) {
                service.execute(task);
            }
        };
    }
}
