package service.records;

import android.database.Cursor;

import cache.RecordCursorCache;
import results.ResultRunnable;
import service.audio.PositionRecordCallback;

public final class LoadRecordAction extends G3.j_2 implements F3.l_2 {
    
    public final RecordManager manager;
    public final int position;
    public final F3.l_2<Record, v3.f_2> listener;

    public LoadRecordAction(RecordManager manager, int position, PositionRecordCallback listener) {
        super(1);
        this.manager = manager;
        this.position = position;
        this.listener = listener;
    }

    /**
     * Posts the record at position, or null, to listener. Null comes from a missing cache or any
     * read failure, and a failure also invalidates the cache.
     */
    @Override
    public final Object c(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase)argument;

        G3.i_2.e(database, "it");
        RecordManager manager = this.manager;
        RecordCursorCache cache = manager.cache;
        Record r = null;
        if (cache != null) {
            int position = this.position;
            try {
                Cursor cursor = cache.getCursor(database);
                G3.i_2.b(cursor);
                // The result of moveToPosition is ignored; an out-of-range position makes
                // readRecord throw, which ends in null.
                cursor.moveToPosition(position);
                r = AudioServiceDatabase.readRecord(cursor);
            } catch (Throwable e) {
                e.printStackTrace();
                cache.invalidate();
            }
        }
        ResultRunnable action = new ResultRunnable(1, listener, r);
        manager.executor.post(action);
        return v3.f_2.a;
    }
}
