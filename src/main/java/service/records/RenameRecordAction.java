package service.records;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import events.RecordsChangedTask;

/**
 * Database action that sets one record's name column and then posts a RecordsChangedTask of kind 2
 * to the manager's scheduler.
 */
public final class RenameRecordAction extends Lambda implements Function1 {
    
    public final long recordId;
    public final String name;
    public final RecordManager manager;

    public RenameRecordAction(long recordId, String name, RecordManager manager) {
        super(1);
        this.recordId = recordId;
        this.name = name;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        Intrinsics.checkNotNullParameter(database, "it");
        long id = this.recordId;
        String name = this.name;
        // A null name fails here, before any database access.
        Intrinsics.checkNotNullParameter(name, "name");

        ContentValues cv = new ContentValues();
        cv.put(AudioServiceDatabase.COLUMN_NAME, name);
        SQLiteDatabase db = database.getWritableDatabase();
        // Only the name column changes; an id with no row updates nothing, but the change task is
        // still posted.
        db.update("records", cv, AudioServiceDatabase.COLUMN_ID + " = ?", new String[] { String.valueOf(id) });
        RecordManager manager = this.manager;

        RecordsChangedTask action = new RecordsChangedTask(2, manager);
        manager.executor.post(action);
        return Unit.INSTANCE;
    }
}
