package app.runtime;

/**
 * Throttles a task: the first arm runs it at once, arms while it is pending only mark the ticker
 * CAUGHT, and the recheck delayMillis later runs it once more for all of them (see StateTask).
 */
public class Ticker {
    public final Runnable task;
    public State state;
    public final long delayMillis;

    public Ticker(Runnable task) {
        this.task = task;
        this.state = State.IDLE;
        this.delayMillis = 500L;
    }

    public enum State {
        IDLE,
        ARMED,
        CAUGHT
    }
}
