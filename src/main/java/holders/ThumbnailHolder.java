package holders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galratec.main.R;
import com.galratec.main.fetcher.viewholder.AnimatedViewHolder;

import app.runtime.Wrapper;
import app.thumbnails.CacheHandle;
import app.thumbnails.ThumbnailCallbacks;
import service.records.Record;

/**
 * One records row: the record's name and its menu button. The handle it shows is set by bind.
 */
public final class ThumbnailHolder extends AnimatedViewHolder<Record> {
    /** The adapter's view type for record rows. */
    public static final int TYPE = 2;

    public final ThumbnailCallbacks listener;
    public final TextView titleView;
    public final ImageButton actionView;

    public ThumbnailHolder(View itemView, ThumbnailCallbacks listener) {
        super(itemView);
        this.listener = listener;
        this.titleView = itemView.findViewById(R.id.record_title);
        this.actionView = itemView.findViewById(R.id.record_menu);
    }

    public final void bind(CacheHandle<Wrapper<Record>> handle) {
        setHandle(handle);
    }
}
