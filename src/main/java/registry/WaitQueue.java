package registry;

import scheduling.TaskExecutor;

/**
 * Runs waited-for calls on an executor's thread, never on the caller's.
 */
public final class WaitQueue {
    public final TaskExecutor executor;

    public WaitQueue(TaskExecutor executor) {
        this.executor = executor;
    }

    public final void enqueue(ResultRegistry.Pending<?> pending) {
        executor.execute(pending);
    }
}
