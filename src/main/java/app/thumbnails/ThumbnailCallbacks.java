package app.thumbnails;

import android.widget.ImageButton;

import app.runtime.Wrapper;
import service.records.Record;

/**
 * What a records row reports: a tap on the row, or a tap on its menu button.
 */
public interface ThumbnailCallbacks {
    void onItemSelected(CacheHandle<Wrapper<Record>> item);

    void onItemMenu(ImageButton button, CacheHandle<Wrapper<Record>> item);
}
