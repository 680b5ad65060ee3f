package service.records;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.recorder.DispatchRunnable;
import cache.RecordCursorCache;

public final class MarkRecordAction extends G3.j_2 implements F3.l_2
{
    public final Record record;
    public final RecordManager manager;

    public MarkRecordAction(RecordManager manager, Record record)
    {
        super(1);
        this.record = record;
        this.manager = manager;
    }

    /**
     * Sets state to 1 for the row with item's recordId, which readRecord maps to status 2. Update
     * errors are not caught, so a failed write skips the cache change and the post.
     */
    @Override
    public final Object c(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        G3.i_2.e(database, "it");
        Record item = this.record;
        long unitsAddedCount = item.recordId;
        
        ContentValues updatedMovieContentValues = new ContentValues();
        
        updatedMovieContentValues.put(AudioServiceDatabase.COLUMN_STATE, 1);
        SQLiteDatabase db = database.getWritableDatabase();
        db.update("records", updatedMovieContentValues, AudioServiceDatabase.COLUMN_ID + " = ?", new String[] { String.valueOf(unitsAddedCount) });
        RecordManager manager = this.manager;
        RecordCursorCache cache = manager.cache;
        if (cache != null) {
            cache.recordId = null;
        } 
        DispatchRunnable dispatch = new DispatchRunnable(2, manager);
        manager.executor.post(dispatch);
        return v3.f_2.a;
    }
}
