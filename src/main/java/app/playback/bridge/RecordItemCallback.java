package app.playback.bridge;

import app.audioservice.IRecordItemCallback;
import F3.p_2;
import G3.i_2;
import org.json.JSONObject;
import service.records.Record;
import v3.f_2;

public final class RecordItemCallback extends IRecordItemCallback.Stub {
    public final PlaybackHub owner;
    public final p_2<Integer, Record, f_2> callback;
    public final int index;

    public RecordItemCallback(PlaybackHub playbackHub, p_2<? super Integer, ? super Record, f_2> function2, int index) {
        this.owner = playbackHub;
        this.callback = (p_2<Integer, Record, f_2>) function2;
        this.index = index;
        attachInterface(this, "com.galratec.iservice.iaudioservice.IRecordItemCallback");
    }

    /**
     * The service sends the record as JSON. Parse errors are caught and printed, and the callback
     * still runs, with a null record.
     */
    @Override
    public final void onItemRecorded(String json) {
        Record record;
        try {
            i_2.b(json);
            record = new Record(new JSONObject(json));
        } catch (Throwable th) {
            th.printStackTrace();
            record = null;
        }
        // Posting makes callback run on the owner's handler thread.
        this.owner.handler.post(new ItemCallbackTask(this.callback, this.index, record));
    }
}
