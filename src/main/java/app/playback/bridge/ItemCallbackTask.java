package app.playback.bridge;

import F3.p_2;
import G3.i_2;
import service.records.Record;

/**
 * Delivers index and record to callback on the thread that runs it; record is null when parsing
 * failed.
 */
public final class ItemCallbackTask implements Runnable {
    public final p_2 callback;
    public final int index;
    public final Record item;

    public ItemCallbackTask(p_2 callback, int index, Record record) {
        this.callback = callback;
        this.index = index;
        this.item = record;
    }

    @Override
    public final void run() {
        p_2 callback = this.callback;
        i_2.e(callback, "$callback");
        callback.a(this.index, this.item);
    }
}
