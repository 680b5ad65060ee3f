/*
 * Action that passes a stored RunState to player.setRecordingState on the PlaybackHub it is
 * applied to.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.runstate.RunState;
import kotlin.Unit;

public final class SetRecordingStateAction extends Lambda implements Function1 {
    public final RunState state;

    public SetRecordingStateAction(RunState rs) {
        super(1);
        this.state = rs;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        RunState state = this.state;
        // A null state throws here, before the player is called.
        Intrinsics.checkNotNullParameter(state, "recording");
        hub.player.setRecordingState(state);
        return Unit.INSTANCE;
    }
}
