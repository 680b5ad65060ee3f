package app.thumbnails;

import androidx.recyclerview.widget.RecyclerView;

import app.runtime.Wrapper;
import intrinsics.Checks;
import service.records.Record;

/**
 * Forwards fetcher callbacks to the adapter.
 */
public final class CallbackBridge implements ImageFetcher.Callbacks<Record> {
    public final ThumbnailAdapter adapter;

    public CallbackBridge(ThumbnailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onHandleRequested(CacheHandle<Wrapper<Record>> handle) {
        Checks.checkNotNullParameter(handle, "handle");
        this.adapter.requestItem(handle);
    }

    @Override
    public final void onRangeChanged(int i) {
        ThumbnailAdapter adapter = this.adapter;
        int oldCount = adapter.itemCount;
        // The item count is offset plus the reported count. Example: offset 0, old count 1, i 5
        // gives a count of 5, and observers.d gets (1, 4).
        int newCount = adapter.offset + i;
        adapter.itemCount = newCount;
        RecyclerView.f_2 observers = adapter.a;
        if (newCount > oldCount) {
            observers.d(oldCount, newCount - oldCount);
        }
        if (newCount < oldCount) {
            observers.e(newCount, oldCount - newCount);
        }
    }
}
