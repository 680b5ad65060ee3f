package recorder;

import java.io.IOException;

import recording.RecordingSettings;

/**
 * A worker run by a pool on its audio thread. The pool opens it once, then pumps it; after each
 * pump, a load progress of 0 means "pump again now", any other value "wait for a signal". Other
 * threads only call start, stop and seekTo, which record the request and signal.
 */
public interface Recorder extends Worker {

    void open(RecordingSettings settings, Signalable.Signaler signaler);

    void pump() throws IOException;

    int getLoadProgress();

    /** Called on the pool's thread when the pool drops the worker. */
    void release();

    void seekTo(long positionMs);

    /** Called on the pool's thread when open or pump threw. */
    void onError(Throwable throwable);

    void start();

    void stop();
}
