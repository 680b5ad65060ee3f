/*
 * Recorder attached while no record is set; opening it only forwards a null event to the stored
 * callbacks.
 */
package app.audio.player;

import kotlin.jvm.internal.Intrinsics;

import recorder.RecordingListener;
import recorder.Signalable;

import recording.RecordingSettings;

/**
 * Recorder used while no record is loaded; clears the current event when opened.
 */
public final class CallbackAdapter extends RecordingListener {

    public final PlayerCallbacks callbacks;

    public CallbackAdapter(MainThreadPlayerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void open(RecordingSettings source, Signalable.Signaler signaler) {
        Intrinsics.checkParameterIsNotNull(signaler, "signaler");
        PlayerCallbacks callbacks = this.callbacks;
        // The null check covers a null callbacks argument passed to the constructor.
        if (callbacks != null) callbacks.onEvent(null);
    }
}
