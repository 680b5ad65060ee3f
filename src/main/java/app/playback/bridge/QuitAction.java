/*
 * Stateless action that calls quit() on a PlaybackHub's player. PlaybackHubImpl.notifyBound reuses
 * INSTANCE, so no object is created for each event.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class QuitAction extends Lambda implements Function1 {
    public static final QuitAction INSTANCE = new QuitAction(1);

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        hub.player.quit();
        return Unit.INSTANCE;
    }

    public QuitAction(int arity) {
        super(arity);
    }
}
