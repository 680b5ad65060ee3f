package app.audio.player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one position report; run() passes the captured values unchanged to the PlayerCallbacks
 * in owner.callbacks, on whatever thread runs it.
 */
public final class PositionTask implements Runnable {

    public final MainThreadPlayerCallbacks owner;
    public final long position;
    public final int seekCount;
    public final boolean forced;

    public PositionTask(MainThreadPlayerCallbacks owner, long position, int seekCount, boolean forced) {
        this.owner = owner;
        this.position = position;
        this.seekCount = seekCount;
        this.forced = forced;
    }

    @Override
    public final void run() {
        MainThreadPlayerCallbacks owner = this.owner;
        Intrinsics.checkParameterIsNotNull(owner, "this$0");

        PlayerCallbacks listener = owner.callbacks;
        long position = this.position;
        listener.onPosition(seekCount, position, this.forced);
    }
}
