package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import v3.f_2;

/**
 * Forwards the four values to the player's setPayload. When built by SetPayloadTask, payload is
 * never null.
 */
public final class SetPayloadAction extends j_2 implements l_2 {
    public final int code;
    public final int first;
    public final int second;
    public final String payload;

    public SetPayloadAction(int code, int first, int second, String str) {
        super(1);
        this.code = code;
        this.first = first;
        this.second = second;
        this.payload = str;
    }

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        String str = this.payload;
        i_2.e(str, "payload");
        hub.player.setPayload(this.code, this.first, this.second, str);
        return f_2.a;
    }
}
