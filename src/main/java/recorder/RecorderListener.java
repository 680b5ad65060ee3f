package recorder;

/**
 * Events of a recording worker, sent from the pool's thread.
 */
public interface RecorderListener {

    /** Input level of the last 100 ms, 0 to 1. */
    void onLevel(float level);

    void onStateChanged(Recorder recorder, boolean recording, int errorCode);

    /** Length of the current file in ms. */
    void onPosition(long positionMs);

    void onError(String message, int errorCode);

    /** The worker ended after an error and does nothing more. */
    void onFinished(Object result);
}
