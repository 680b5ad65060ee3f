package scheduling;

/**
 * Runs tasks on the thread or threads the implementation chooses.
 */
public interface TaskExecutor {
    void execute(Runnable task);
}
