/*
 * Action that ResetStateTask sends to subscribers. Its only effect is calling getClass on the
 * hub's player, which throws NullPointerException when player is null.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetAction extends Lambda implements Function1 {
    public ResetAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        hub.player.getClass();
        return Unit.INSTANCE;
    }
}
