package recorder;

import actions.ActionQueue;

import recording.RecordingSettings;

/**
 * The idle worker a recorder gets after a stop: it reports a zero level and elapsed time.
 */
public final class ResetAction extends RecordingListener {
    public final ActionQueue listener;

    public ResetAction(ActionQueue listener) {
        this.listener = listener;
    }

    @Override
    public final void open(RecordingSettings settings, Signalable.Signaler signaler) {
        listener.onLevel(0.0F);
        listener.onPosition(0L);
    }
}
