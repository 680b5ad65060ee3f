/*
 * Moves each player callback from the audio thread to the main thread. Every method packs its
 * arguments, together with this object, into a task and hands that task to the scheduler instead
 * of calling the wrapped callbacks directly, so the audio thread returns at once.
 */
package app.audio.player;

import app.playback.bridge.DispatchTask;

import recorder.Worker;

import scheduling.Scheduler;

/**
 * Player callbacks from the audio thread, each passed on to callbacks on the main thread.
 */
public final class MainThreadPlayerCallbacks implements PlayerCallbacks {
    public final Scheduler scheduler;
    public final PlayerCallbacks callbacks;

    public MainThreadPlayerCallbacks(Scheduler scheduler, PlayerCallbacks callbacks) {
        this.scheduler = scheduler;
        this.callbacks = callbacks;
    }

    @Override
    public final void onError(String message, int code) {
        scheduler.execute(new DispatchTask(code, 1, this, message));
    }

    @Override
    public final void onWorkerStateChanged(Worker worker, boolean playing, int state) {
        scheduler.execute(new WorkerTask(this, worker, playing, state));
    }

    @Override
    public final void onPosition(int seekCount, long position, boolean forced) {
        // PositionTask takes the position before the seek count, the reverse of this method's own
        // parameter order.
        scheduler.execute(new PositionTask(this, position, seekCount, forced));
    }

    @Override
    public final void onEvent(EffectPipeline event) {
        scheduler.execute(new EventTask(this, event));
    }
}
