package tasks;

import registry.ResultRegistry;
import registry.WaitQueue;

import service.records.DatabaseTaskExecutor;

/**
 * Runs database calls whose caller waits for the result: registry keeps the calls not yet answered,
 * queue runs them on the database executor.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder DATABASE = new ExecutorHolder(new ResultRegistry(), new WaitQueue(DatabaseTaskExecutor.executor.delegate));

    public final ResultRegistry registry;
    public final WaitQueue queue;

    public ExecutorHolder(ResultRegistry registry, WaitQueue queue) {
        this.registry = registry;
        this.queue = queue;
    }
}
