/*
 * Action that calls player.seekToIndex with the index, then the position. The constructor takes
 * them in that same order, while SeekWithIndexTask stores them the other way round.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SeekToIndexAction extends Lambda implements Function1 {
    public final long positionMs;
    public final int index;

    public SeekToIndexAction(int index, long positionMs) {
        super(1);
        this.positionMs = positionMs;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        hub.player.seekToIndex(this.index, this.positionMs);
        return Unit.INSTANCE;
    }
}
