/*
 * Runnable posted from onTrackChanged. On the hub's handler it notifies subscribers with an
 * ActionFunction built from the index, count and string, in that order.
 */
package app.playback.bridge;

import kotlin.jvm.internal.Intrinsics;
import app.serviceconnector.CallbackRegistry;
import app.thumbnails.ActionFunction;

public final class SetTrackTask implements Runnable {
    public final AudioServiceHub service;
    public final int index;
    public final int count;
    public final String title;

    public SetTrackTask(AudioServiceHub audioServiceHub, int index, int count, String str) {
        this.service = audioServiceHub;
        this.index = index;
        this.count = count;
        // The string is stored as received and may be null; nothing here checks it.
        this.title = str;
    }

    @Override
    public final void run() {
        AudioServiceHub audioServiceHub = this.service;
        Intrinsics.checkNotNullParameter(audioServiceHub, "this$0");
        CallbackRegistry registry = audioServiceHub.serviceGetter;
        registry.getClass();
        registry.notifyCallbacks(new ActionFunction(this.index, this.count, this.title));
    }
}
