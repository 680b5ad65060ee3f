package messaging;

import app.recording.RecorderController;
import app.runstate.RunState;

import recorder.RecordSink;
import recorder.Recorder;
import recorder.RecorderListener;

/**
 * Receives a recorder's events on the main thread: level, elapsed time and errors go to the sink,
 * and a recorder that ended after an error stops its controller.
 */
public final class Messenger implements RecorderListener {
    public final RecorderController controller;
    public final RecordSink sink;

    public Messenger(RecorderController controller, RecordSink sink) {
        this.controller = controller;
        this.sink = sink;
    }

    @Override
    public final void onLevel(float level) {
        sink.onLevel(level);
    }

    @Override
    public final void onStateChanged(Recorder recorder, boolean recording, int errorCode) {
        // The controller reports its run state itself.
    }

    @Override
    public final void onPosition(long positionMs) {
        sink.onElapsed(positionMs);
    }

    @Override
    public final void onError(String message, int errorCode) {
        sink.onError(message, errorCode);
    }

    @Override
    public final void onFinished(Object result) {
        controller.setState(RunState.STOP);
    }
}
