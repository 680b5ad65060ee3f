package app.audio.player;

import recorder.Worker;

/**
 * Callback interface for player errors, state changes, positions and events.
 */
public interface PlayerCallbacks {

    /**
     * RecordPlayer always passes -1 as code, and the message may be null.
     */
    void onError(String message, int code);

    void onWorkerStateChanged(Worker worker, boolean playing, int state);

    void onPosition(int seekCount, long position, boolean forced);

    /**
     * Receives null when no record is open or after an error.
     */
    void onEvent(EffectPipeline event);
}
