/*
 * Runs on the environment's handler with a record fetched for one position. It refreshes the
 * window slot and hands the record to the fetcher's callbacks if that position's handle is still
 * alive and the record changed.
 */
package app.thumbnails;

import app.runtime.SlicedList;
import app.runtime.Wrapper;
import kotlin.jvm.internal.Intrinsics;
import service.records.Record;
import kotlin.Unit;

public final class ImageDeliverTask implements Runnable {
    public final ImageFetcher<Record> owner;
    public final int position;
    public final Record payload;

    public ImageDeliverTask(ImageFetcher<Record> owner, int position, Record payload) {
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ImageFetcher<Record> callbackList = this.owner;
        Intrinsics.checkNotNullParameter(callbackList, "this$0");

        CacheHandle<Wrapper<Record>> h = callbackList.handleCache.lookup(this.position);

        if (h != null) {
            SlicedList<CacheHandle<Wrapper<Record>>> window = callbackList.window;
            int pos = h.position;

            // When the window covers the position, its slot is refreshed from the cache so it
            // points at the live handle.
            if (window.isInRange(pos)) {
                SlicedList<CacheHandle<Wrapper<Record>>> lazyList = callbackList.window;
                CacheHandle<Wrapper<Record>> loaded = (CacheHandle<Wrapper<Record>>) lazyList.source.load(pos);
                lazyList.elements[pos - lazyList.start] = loaded;
            }
        }

        if (h != null) {
            Record r = this.payload;
            // An unchanged payload sends nothing. A changed one, null included, is stored and
            // reported only for positions 0 up to lastRequested minus 1; with lastRequested 10,
            // position 10 is dropped.
            if (!ImageFetcher.isSamePayload(h, r)) {
                Wrapper<Record> wrapped = r != null ? new Wrapper<>(r) : null;
                int pos = h.position;
                if (pos >= 0 && pos < callbackList.lastRequested) {
                    h.value = wrapped;
                    callbackList.callbacks.onHandleRequested(h);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
