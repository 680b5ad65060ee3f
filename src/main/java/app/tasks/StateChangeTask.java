package app.tasks;

import app.playback.bridge.AudioServiceHub;
import app.playback.bridge.SetRecordingStateAction;
import app.runstate.RunState;

/**
 * Posted from the service listener's onStateChanged (kind 3): every subscriber gets the new
 * recording state.
 */
public final class StateChangeTask implements Runnable {
    public final AudioServiceHub hub;
    public final RunState state;

    public StateChangeTask(int kind, AudioServiceHub hub, RunState state) {
        this.hub = hub;
        this.state = state;
    }

    @Override
    public final void run() {
        this.hub.serviceGetter.notifyCallbacks(new SetRecordingStateAction(this.state));
    }
}
