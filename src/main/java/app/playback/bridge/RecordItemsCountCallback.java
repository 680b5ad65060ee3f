/*
 * Binder callback for the service's item-count updates. Each count is posted as a
 * CountCallbackTask to the owning PlaybackHub's handler, so the callback runs there rather than on
 * the calling thread.
 */
package app.playback.bridge;

import app.audioservice.RecordItemsCountCallback.Stub;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RecordItemsCountCallback extends Stub {
    public final PlaybackHub owner;
    public final Function1<Integer, Unit> callback;

    public RecordItemsCountCallback(PlaybackHub playbackHub, Function1<? super Integer, Unit> function1) {
        this.owner = playbackHub;
        this.callback = (Function1<Integer, Unit>) function1;
        attachInterface(this, "com.galratec.iservice.iaudioservice.IRecordItemsCountCallback");
    }

    @Override
    public final void onItemsCountChanged(int count) {
        this.owner.handler.post(new CountCallbackTask(this.callback, count));
    }
}
