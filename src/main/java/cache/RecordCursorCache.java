package cache;

import android.database.Cursor;

import service.records.AudioServiceDatabase;

/**
 * The record list query, kept open between reads on the database executor. The record being
 * recorded (recordId) is left out of the list until it is finished. Used on the database executor
 * only.
 */
public final class RecordCursorCache {
    /** The record now being recorded, or null. */
    public Long recordId;
    private Cursor cursor;

    /**
     * The records, newest first; the query runs again after invalidate().
     */
    public final Cursor getCursor(AudioServiceDatabase database) {
        if (cursor == null) {
            Long current = recordId;
            String selection = current != null ? "id != ?" : null;
            String[] args = current != null ? new String[] {String.valueOf(current)} : null;
            cursor = database.getReadableDatabase().query("records", AudioServiceDatabase.COLUMNS, selection, args,
                    null, null, "date_added DESC");
        }
        return cursor;
    }

    public final void invalidate() {
        Cursor old = cursor;
        cursor = null;
        if (old != null) {
            old.close();
        }
    }
}
