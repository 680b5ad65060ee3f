package service.records;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import results.ResultRunnable;
import service.audio.RecordLookupCallback;

/**
 * Looks up a single record by id on the readable database. The result is posted to the listener
 * through the manager's scheduler, and it is null when no row matches or anything throws.
 */
public final class QueryRecordAction extends Lambda implements Function1
{
    public final RecordManager manager;
    public final long recordId;
    public final Function1<Record, Unit> listener;

    public QueryRecordAction(RecordManager manager, long recordId, RecordLookupCallback listener) {
        super(1);
        this.manager = manager;
        this.recordId = recordId;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        Intrinsics.checkNotNullParameter(database, "it");
        long id = this.recordId;

        Record record = null;

        try {

            SQLiteDatabase db = database.getReadableDatabase();
            String selection = AudioServiceDatabase.COLUMN_ID + " = ?";
            String[] selectionArgs = { String.valueOf(id) };
            String columns[] = AudioServiceDatabase.COLUMNS;
            Record found = null;
            
            // The limit "1" caps the result at one row, and try-with-resources closes the cursor
            // even when readRecord throws.
            try (
                Cursor cursor = db.query(
                    "records",
                    columns,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null,
                    "1"
                )
            )
            {
                // An empty result makes moveToFirst return false, so found stays null.
                if (cursor != null && cursor.moveToFirst()) {
                    found = AudioServiceDatabase.readRecord(cursor);
                }
            }
            // Only taken once the cursor has been closed without error
            record = found;
        } 
        catch (Throwable e) {
            // Errors are printed and swallowed, so the listener is still called, with null.
            e.printStackTrace();
        }
        ResultRunnable runnable = new ResultRunnable(5, this.listener, record);
        this.manager.executor.post(runnable);
        return Unit.INSTANCE;
    }
}
