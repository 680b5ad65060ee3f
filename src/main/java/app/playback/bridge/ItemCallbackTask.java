/*
 * Runnable that calls a two-argument callback with a stored index and Record. RecordItemCallback
 * posts one for each item, and the record is null when the service's JSON failed to parse.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import service.records.Record;

public final class ItemCallbackTask implements Runnable {
    public final Function2 callback;
    public final int index;
    public final Record item;

    public ItemCallbackTask(Function2 callback, int index, Record record) {
        this.callback = callback;
        this.index = index;
        this.item = record;
    }

    @Override
    public final void run() {
        Function2 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke(this.index, this.item);
    }
}
