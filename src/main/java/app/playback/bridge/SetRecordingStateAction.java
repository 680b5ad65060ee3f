package app.playback.bridge;

import F3.l_2;
import G3.i_2;
import G3.j_2;
import app.runstate.RunState;
import v3.f_2;

/**
 * Passes the stored RunState to the player's setRecordingState as is, without turning it into a
 * code.
 */
public final class SetRecordingStateAction extends j_2 implements l_2 {
    public final RunState state;

    public SetRecordingStateAction(RunState rs) {
        super(1);
        this.state = rs;
    }

    @Override
    public final Object c(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        i_2.e(hub, "it");
        RunState state = this.state;
        i_2.e(state, "recording");
        hub.player.setRecordingState(state);
        return f_2.a;
    }
}
