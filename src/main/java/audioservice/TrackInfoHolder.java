package audioservice;

import android.content.Context;

import app.runstate.RunState;
import scheduling.Scheduler;
import tasks.TaskHandler;

/**
 * What the service's notification shows: the record state.
 * Changes come in through debounce, which applies them on the main thread and tells the listener
 * once a burst of changes has settled.
 */
public final class TrackInfoHolder {
    /** How long changes must settle before the listener hears of them. */
    static final long SETTLE_MS = 200;

    public final Scheduler scheduler;
    public final Debounce debounce = new Debounce();
    public RunState runState = RunState.STOP;
    /** Told on the main thread after changes; the notification sets it. */
    public Runnable listener;

    /** Only scheduler is kept: the notification is built on the main thread, from the service. */
    public TrackInfoHolder(Context context, TaskHandler dataTasks, Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final class Debounce implements Runnable {
        public final void submit(Runnable change) {
            scheduler.execute(change);
            scheduler.handler.removeCallbacks(this);
            scheduler.handler.postDelayed(this, SETTLE_MS);
        }

        @Override
        public final void run() {
            Runnable onSettled = listener;
            if (onSettled != null && scheduler.active) {
                onSettled.run();
            }
        }
    }
}
