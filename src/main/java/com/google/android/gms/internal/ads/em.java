package com.google.android.gms.internal.ads;

import app.audio.player.EffectPipeline;
import app.audio.player.EventTask;
import app.audio.player.PlayerCallbacks;
import app.audio.player.PositionTask;
import app.audio.player.WorkerTask;
import app.playback.bridge.DispatchTask;

import recorder.Worker;

import scheduling.Scheduler;

/**
 * Player callbacks from the audio thread, each passed on to g on the main thread.
 */
public final class em implements PlayerCallbacks {
    public final Scheduler f;
    public final PlayerCallbacks g;

    public em(Scheduler scheduler, PlayerCallbacks callbacks) {
        this.f = scheduler;
        this.g = callbacks;
    }

    @Override
    public final void onError(String message, int code) {
        f.execute(new DispatchTask(code, 1, this, message));
    }

    @Override
    public final void onWorkerStateChanged(Worker worker, boolean playing, int state) {
        f.execute(new WorkerTask(this, worker, playing, state));
    }

    @Override
    public final void onPosition(int seekCount, long position, boolean forced) {
        f.execute(new PositionTask(this, position, seekCount, forced));
    }

    @Override
    public final void onEvent(EffectPipeline event) {
        f.execute(new EventTask(this, event));
    }
}
