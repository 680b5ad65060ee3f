package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * It reads player and nothing more, and a null player throws NullPointerException.
 */
public final class StopPlaybackAction extends j_2 implements l_2 {
    public StopPlaybackAction(int arity) {
        super(arity);
    }

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        hub.player.getClass();
        return f_2.a;
    }
}
