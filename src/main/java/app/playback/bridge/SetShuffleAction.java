package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * Passes enabled to the player's setShuffle on the hub it is applied to.
 */
public final class SetShuffleAction extends j_2 implements l_2 {
    public final boolean enabled;

    public SetShuffleAction(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        hub.player.setShuffle(this.enabled);
        return f_2.a;
    }
}
