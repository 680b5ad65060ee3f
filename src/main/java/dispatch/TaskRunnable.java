package dispatch;

import app.runstate.RunState;
import audioservice.TrackInfoHolder;

/**
 * Stores a new record state in the holder (kind 1; the only kind).
 */
public final class TaskRunnable implements Runnable {
    public final TrackInfoHolder holder;
    public final RunState state;

    public TaskRunnable(int kind, TrackInfoHolder holder, RunState state) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final void run() {
        holder.runState = state;
    }
}
