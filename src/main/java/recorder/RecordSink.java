package recorder;

import persistence.ValueCallback;

/**
 * Where a recorder's reports go: the level, the elapsed time and errors on the main thread, and the
 * values of its settings (ValueCallback.onMessage) from its audio thread.
 */
public interface RecordSink extends ValueCallback {

    void onLevel(float level);

    void onElapsed(long positionMs);

    void onError(String message, int errorCode);
}
