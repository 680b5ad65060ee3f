/*
 * Runnable posted from onDurationChanged. On the hub's handler it notifies subscribers with a
 * SeekToAction carrying positionMs unchanged, so a value of 90000 reaches player.seekTo as 90000.
 */
package app.playback.bridge;

import kotlin.jvm.internal.Intrinsics;
import app.serviceconnector.CallbackRegistry;

public final class SeekTask implements Runnable {
    public final AudioServiceHub service;
    public final long positionMs;

    public SeekTask(AudioServiceHub audioServiceHub, long positionMs) {
        this.service = audioServiceHub;
        this.positionMs = positionMs;
    }

    @Override
    public final void run() {
        AudioServiceHub audioServiceHub = this.service;
        Intrinsics.checkNotNullParameter(audioServiceHub, "this$0");
        CallbackRegistry registry = audioServiceHub.serviceGetter;
        registry.getClass();
        registry.notifyCallbacks(new SeekToAction(this.positionMs));
    }
}
