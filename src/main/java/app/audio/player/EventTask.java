package app.audio.player;

import com.google.android.gms.internal.ads.em;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one event, which may be null, to the PlayerCallbacks in owner.g.
 */
public final class EventTask implements Runnable {
    public final em owner;
    public final EffectPipeline event;

    public EventTask(em owner, EffectPipeline event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        em owner = this.owner;
        Intrinsics.checkParameterIsNotNull(owner, "this$0");

        ((PlayerCallbacks) owner.g).onEvent(this.event);
    }
}
