package state;

import app.runstate.RunState;

/**
 * Passes a recorder's run state on to its listener.
 */
public final class StateRelay {
    public interface Listener {
        void onState(RunState state);
    }

    public final Listener listener;

    public StateRelay(Listener listener) {
        this.listener = listener;
    }
}
