package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * Shared singleton, notified on service loss, that calls stop() on the hub's player.
 */
public final class StopCallback extends j_2 implements l_2 {
    public static final StopCallback INSTANCE = new StopCallback(1);

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        hub.player.stop();
        return f_2.a;
    }

    public StopCallback(int arity) {
        super(arity);
    }
}
