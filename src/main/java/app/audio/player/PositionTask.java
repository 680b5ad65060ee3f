package app.audio.player;

import com.google.android.gms.internal.ads.em;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one position report; run() passes the captured values unchanged to the PlayerCallbacks
 * in owner.g, on whatever thread runs it.
 */
public final class PositionTask implements Runnable {

    public final em owner;
    public final long position;
    public final int seekCount;
    public final boolean forced;

    public PositionTask(em owner, long position, int seekCount, boolean forced) {
        this.owner = owner;
        this.position = position;
        this.seekCount = seekCount;
        this.forced = forced;
    }

    @Override
    public final void run() {
        em owner = this.owner;
        Intrinsics.checkParameterIsNotNull(owner, "this$0");

        PlayerCallbacks listener = (PlayerCallbacks) owner.g;
        long position = this.position;
        listener.onPosition(seekCount, position, this.forced);
    }
}
