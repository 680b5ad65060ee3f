/*
 * Runs on the UI data's serial executor for one position and passes the fetched record back to the
 * environment's handler as an ImageDeliverTask. It holds the handle only weakly, so a handle
 * collected in the meantime cancels the delivery with a log line instead.
 */
package app.thumbnails;

import android.graphics.Point;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.runtime.Wrapper;
import kotlin.jvm.internal.Intrinsics;
import service.records.Record;

public final class ImageFetchTask implements Runnable {
    public final ImageFetcher<Record> owner;
    public final WeakReference<CacheHandle<Wrapper<Record>>> handleRef;
    public final int position;
    public final Record payload;

    public ImageFetchTask(WeakReference<CacheHandle<Wrapper<Record>>> weakRef, int position, ThumbnailFetcher owner, Record payload) {
        this.handleRef = weakRef;
        this.position = position;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ImageFetcher<Record> fetcher = this.owner;
        Intrinsics.checkNotNullParameter(fetcher, "this$0");
        CacheHandle<Wrapper<Record>> h = this.handleRef.get();
        int pos = this.position;
        if (h == null) {
            Log.w("Fetcher", "cancelled image " + pos);
        } else {
            Record value = this.payload;
            if (value != null) {
                Point size = fetcher.thumbnailSize;
                Intrinsics.checkNotNullParameter(size, "thumbnailSize");
            }
            // Delivery is posted, so the window and callbacks are updated on that handler's thread
            // and not on the executor.
            fetcher.env.handler.post(new ImageDeliverTask(fetcher, pos, value));
        }
    }
}
