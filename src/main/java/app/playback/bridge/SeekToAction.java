package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * Applied to a PlaybackHub; it moves that hub's player to positionMs.
 */
public final class SeekToAction extends j_2 implements l_2 {
    public final long positionMs;

    public SeekToAction(long positionMs) {
        super(1);
        this.positionMs = positionMs;
    }

    @Override
    public final Object c(Object obj) {
        // The argument must be a PlaybackHub, or this cast throws ClassCastException before any
        // seek.
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        hub.player.seekTo(this.positionMs);
        return f_2.a;
    }
}
