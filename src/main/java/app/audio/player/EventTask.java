package app.audio.player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries one event, which may be null, to the PlayerCallbacks in owner.callbacks.
 */
public final class EventTask implements Runnable {
    public final MainThreadPlayerCallbacks owner;
    public final EffectPipeline event;

    public EventTask(MainThreadPlayerCallbacks owner, EffectPipeline event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        MainThreadPlayerCallbacks owner = this.owner;
        Intrinsics.checkParameterIsNotNull(owner, "this$0");

        owner.callbacks.onEvent(this.event);
    }
}
