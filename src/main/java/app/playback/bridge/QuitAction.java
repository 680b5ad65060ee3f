package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * Shared singleton that quits the player of the PlaybackHub it is applied to.
 */
public final class QuitAction extends j_2 implements l_2 {
    public static final QuitAction INSTANCE = new QuitAction(1);

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        hub.player.quit();
        return f_2.a;
    }

    public QuitAction(int arity) {
        super(arity);
    }
}
