/*
 * Action that seeks a PlaybackHub's player to the stored position with seekTo. SeekTask builds a
 * new one for each event, so every action carries its own value.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeekToAction extends Lambda implements Function1 {
    public final long positionMs;

    public SeekToAction(long positionMs) {
        super(1);
        this.positionMs = positionMs;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        hub.player.seekTo(this.positionMs);
        return Unit.INSTANCE;
    }
}
