package recorder;

/**
 * A worker is driven by its pool: it gets a Signaler when opened, and other threads call signal()
 * after they changed something the worker must act on.
 */
public interface Signalable {

    interface Signaler {
        /** Wakes the worker's thread, so the worker is pumped again. */
        void signal();
    }
}
