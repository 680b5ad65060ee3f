/*
 * Action that passes the stored float to player.setSpeed. SetVolumeTask builds it from the
 * service's volume event.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetSpeedAction extends Lambda implements Function1 {
    public final float speed;

    public SetSpeedAction(float speed) {
        super(1);
        this.speed = speed;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackHub hub = (PlaybackHub) obj;
        Intrinsics.checkNotNullParameter(hub, "it");
        hub.player.setSpeed(this.speed);
        return Unit.INSTANCE;
    }
}
