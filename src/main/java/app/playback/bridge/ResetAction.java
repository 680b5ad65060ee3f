package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * It touches nothing but player, and a null player throws NullPointerException.
 */
public final class ResetAction extends j_2 implements l_2 {
    public ResetAction(int arity) {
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
