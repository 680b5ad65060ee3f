/*
 * Binder callback that receives record JSON from the service. It forwards each item, parsed into a
 * Record, to a Kotlin callback on the owning PlaybackHub's handler.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import service.records.Record;
import kotlin.Unit;

public final class RecordItemCallback extends app.audioservice.RecordItemCallback.Stub {
    public final PlaybackHub owner;
    public final Function2<Integer, Record, Unit> callback;
    public final int index;

    public RecordItemCallback(PlaybackHub playbackHub, Function2<? super Integer, ? super Record, Unit> function2, int index) {
        this.owner = playbackHub;
        this.callback = (Function2<Integer, Record, Unit>) function2;
        this.index = index;
        // Registered under the item-callback descriptor, so a same-process queryLocalInterface
        // returns this object directly.
        attachInterface(this, "com.galratec.iservice.iaudioservice.IRecordItemCallback");
    }

    @Override
    public final void onItemRecorded(String json) {
        Record record;
        try {
            // A null json throws here and is caught like a parse error, so the callback still
            // runs, with a null record.
            Intrinsics.checkNotNull(json);
            record = new Record(new JSONObject(json));
        } catch (Throwable th) {
            th.printStackTrace();
            record = null;
        }
        // Posting moves delivery off the thread the service called in on.
        this.owner.handler.post(new ItemCallbackTask(this.callback, this.index, record));
    }
}
