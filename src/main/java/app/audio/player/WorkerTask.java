package app.audio.player;

import kotlin.jvm.internal.Intrinsics;

import recorder.Worker;

/**
 * Carries one worker state change; run() passes the worker, play flag and state unchanged to the
 * PlayerCallbacks in owner.callbacks.
 */
public final class WorkerTask implements Runnable {
    public final MainThreadPlayerCallbacks owner;
    public final Worker worker;
    public final boolean playing;
    public final int state;

    public WorkerTask(MainThreadPlayerCallbacks owner, Worker worker, boolean playing, int state) {
        this.owner = owner;
        this.worker = worker;
        this.playing = playing;
        this.state = state;
    }

    @Override
    public final void run() {
        MainThreadPlayerCallbacks owner = this.owner;
        Intrinsics.checkParameterIsNotNull(owner, "this$0");

        Worker worker = this.worker;
        Intrinsics.checkParameterIsNotNull(worker, "$worker");
        owner.callbacks.onWorkerStateChanged(worker, this.playing, this.state);
    }
}
