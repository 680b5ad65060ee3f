/*
 * Connects the image fetcher's callbacks to the thumbnail adapter. A requested handle is passed to
 * requestItem, and a new count resizes the adapter and sends the matching insert or remove
 * notification.
 */
package app.thumbnails;

import androidx.recyclerview.widget.RecyclerView;

import app.runtime.Wrapper;
import kotlin.jvm.internal.Intrinsics;
import service.records.Record;

public final class CallbackBridge implements ImageFetcher.Callbacks<Record> {
    public final ThumbnailAdapter adapter;

    public CallbackBridge(ThumbnailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onHandleRequested(CacheHandle<Wrapper<Record>> handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        this.adapter.requestItem(handle);
    }

    @Override
    public final void onRangeChanged(int i) {
        ThumbnailAdapter adapter = this.adapter;
        int oldCount = adapter.itemCount;
        // The item count is offset plus the reported count. Example: offset 0, old count 1, i 5
        // gives a count of 5, and notifyItemRangeInserted gets (1, 4).
        int newCount = adapter.offset + i;
        adapter.itemCount = newCount;
        if (newCount > oldCount) {
            adapter.notifyItemRangeInserted(oldCount, newCount - oldCount);
        }
        // A shrink removes the tail: old count 5 and new count 3 give notifyItemRangeRemoved(3,
        // 2). Equal counts send no notification.
        if (newCount < oldCount) {
            adapter.notifyItemRangeRemoved(newCount, oldCount - newCount);
        }
    }
}
