package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * Sets the speed of the player of the PlaybackHub it is applied to, passing the value unchanged.
 */
public final class SetSpeedAction extends j_2 implements l_2 {
    public final float speed;

    public SetSpeedAction(float speed) {
        super(1);
        this.speed = speed;
    }

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        hub.player.setSpeed(this.speed);
        return f_2.a;
    }
}
