/*
 * Stateless action that calls stop() on a PlaybackHub's player. PlaybackHubImpl.onServiceLost
 * sends the shared INSTANCE.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StopCallback extends Lambda implements Function1 {
    public static final StopCallback INSTANCE = new StopCallback(1);

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        hub.player.stop();
        return Unit.INSTANCE;
    }

    public StopCallback(int arity) {
        super(arity);
    }
}
