/*
 * Subscriber action whose only effect is calling getClass on the hub's player. That call throws
 * NullPointerException when player is null; otherwise the action just returns Unit.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearAction extends Lambda implements Function1 {
    public ClearAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub audioHub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(audioHub, "it");
        audioHub.player.getClass();
        return Unit.INSTANCE;
    }
}
