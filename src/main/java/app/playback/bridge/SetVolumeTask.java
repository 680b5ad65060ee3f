/*
 * Runnable posted from onVolumeChanged. On the hub's handler it hands the volume to subscribers as
 * a SetSpeedAction, so each player receives it through setSpeed.
 */
package app.playback.bridge;

import kotlin.jvm.internal.Intrinsics;
import app.serviceconnector.CallbackRegistry;

public final class SetVolumeTask implements Runnable {
    public final AudioServiceHub service;
    public final float volume;

    public SetVolumeTask(AudioServiceHub audioServiceHub, float volume) {
        this.service = audioServiceHub;
        this.volume = volume;
    }

    @Override
    public final void run() {
        AudioServiceHub audioServiceHub = this.service;
        Intrinsics.checkNotNullParameter(audioServiceHub, "this$0");
        CallbackRegistry registry = audioServiceHub.serviceGetter;
        registry.getClass();
        registry.notifyCallbacks(new SetSpeedAction(this.volume));
    }
}
