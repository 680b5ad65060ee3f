/*
 * Action that forwards a code, two integers and a string, in that order, to player.setPayload.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetPayloadAction extends Lambda implements Function1 {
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
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        String str = this.payload;
        // payload must be non-null here. SetPayloadTask turns a null string into an empty one
        // before building this action, so that path does not throw.
        Intrinsics.checkNotNullParameter(str, "payload");
        hub.player.setPayload(this.code, this.first, this.second, str);
        return Unit.INSTANCE;
    }
}
