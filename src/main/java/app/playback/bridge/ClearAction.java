package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * It only reads player, so a null player throws NullPointerException.
 */
public final class ClearAction extends j_2 implements l_2 {
    public ClearAction(int arity) {
        super(arity);
    }

    @Override
    public final Object c(Object obj) {
        PlaybackHub audioHub = (PlaybackHub) obj;
        i_2.e(audioHub, "it");
        audioHub.player.getClass();
        return f_2.a;
    }
}
