package app.playback.bridge;

import app.audioservice.IRecordItemsCountCallback;
import F3.l_2;
import v3.f_2;

public final class RecordItemsCountCallback extends IRecordItemsCountCallback.Stub {
    public final PlaybackHub owner;
    public final l_2<Integer, f_2> callback;

    public RecordItemsCountCallback(PlaybackHub playbackHub, l_2<? super Integer, f_2> function1) {
        this.owner = playbackHub;
        this.callback = (l_2<Integer, f_2>) function1;
        // The descriptor enables local lookup.
        attachInterface(this, "com.galratec.iservice.iaudioservice.IRecordItemsCountCallback");
    }

    /**
     * The service calls this, and the count is reposted so callback runs on the owner's handler
     * thread.
     */
    @Override
    public final void onItemsCountChanged(int count) {
        this.owner.handler.post(new CountCallbackTask(this.callback, count));
    }
}
