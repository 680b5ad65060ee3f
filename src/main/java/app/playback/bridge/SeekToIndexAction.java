package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

public final class SeekToIndexAction extends j_2 implements l_2 {
    public final long positionMs;
    public final int index;

    /**
     * The constructor takes index first while the fields list positionMs first; seekToIndex also
     * takes index first.
     */
    public SeekToIndexAction(int index, long positionMs) {
        super(1);
        this.positionMs = positionMs;
        this.index = index;
    }

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        hub.player.seekToIndex(this.index, this.positionMs);
        return f_2.a;
    }
}
