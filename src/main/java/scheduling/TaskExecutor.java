package scheduling;

/**
 * Runs tasks on a thread of its own.
 */
public interface TaskExecutor {
    void execute(Runnable task);
}
