/*
 * Action that calls player.setShuffle with the stored flag. The flag is fixed at construction, so
 * a change needs a new action.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetShuffleAction extends Lambda implements Function1 {
    public final boolean enabled;

    public SetShuffleAction(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        hub.player.setShuffle(this.enabled);
        return Unit.INSTANCE;
    }
}
