/*
 * Runnable posted from onPositionChanged. On the hub's handler it notifies subscribers with a
 * SeekToIndexAction.
 */
package app.playback.bridge;

import kotlin.jvm.internal.Intrinsics;
import app.serviceconnector.CallbackRegistry;

public final class SeekWithIndexTask implements Runnable {
    public final AudioServiceHub service;
    public final long positionMs;
    public final int index;

    public SeekWithIndexTask(AudioServiceHub audioServiceHub, long positionMs, int index) {
        this.service = audioServiceHub;
        this.positionMs = positionMs;
        this.index = index;
    }

    @Override
    public final void run() {
        AudioServiceHub audioServiceHub = this.service;
        Intrinsics.checkNotNullParameter(audioServiceHub, "this$0");
        CallbackRegistry registry = audioServiceHub.serviceGetter;
        registry.getClass();
        // This call reorders the arguments: the task holds the position before the index, but
        // SeekToIndexAction takes the index first. For example, index 2 at 1500 ms becomes
        // SeekToIndexAction(2, 1500).
        registry.notifyCallbacks(new SeekToIndexAction(this.index, this.positionMs));
    }
}
