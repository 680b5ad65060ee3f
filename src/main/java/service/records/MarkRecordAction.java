package service.records;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.recorder.DispatchRunnable;
import cache.RecordCursorCache;

/**
 * Marks one record by setting its state column to 1 on the writable database. It then clears the
 * id remembered in the cursor cache and posts a DispatchRunnable to the manager's scheduler.
 */
public final class MarkRecordAction extends Lambda implements Function1
{
    public final Record record;
    public final RecordManager manager;

    public MarkRecordAction(RecordManager manager, Record record)
    {
        super(1);
        this.record = record;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        Intrinsics.checkNotNullParameter(database, "it");
        Record item = this.record;
        long id = item.recordId;
        
        ContentValues values = new ContentValues();
        
        // readRecord turns state 1 into status 2. Only the state column changes, and an unknown id
        // updates no row, but the dispatch is still posted.
        values.put(AudioServiceDatabase.COLUMN_STATE, 1);
        SQLiteDatabase db = database.getWritableDatabase();
        db.update("records", values, AudioServiceDatabase.COLUMN_ID + " = ?", new String[] { String.valueOf(id) });
        RecordManager manager = this.manager;
        RecordCursorCache cache = manager.cache;
        if (cache != null) {
            // This clears the id that InsertRecordAction stored after a successful insert.
            cache.recordId = null;
        } 
        DispatchRunnable dispatch = new DispatchRunnable(2, manager);
        manager.executor.post(dispatch);
        return Unit.INSTANCE;
    }
}
