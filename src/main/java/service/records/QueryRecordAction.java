package service.records;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import delivery.DeliveryRunnable;
import service.audio.RecordLookupCallback;

public final class QueryRecordAction extends G3.j_2 implements F3.l_2
{
    public final RecordManager manager;
    public final long recordId;
    public final F3.l_2<Record, v3.f_2> listener;

    public QueryRecordAction(RecordManager manager, long recordId, RecordLookupCallback listener) {
        super(1);
        this.manager = manager;
        this.recordId = recordId;
        this.listener = listener;
    }

    /**
     * Looks up at most one row by id and posts the record or null to listener. Null covers both no
     * match and any error, including a failed query.
     */
    @Override
    public final Object c(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        G3.i_2.e(database, "it");
        long id = this.recordId;

        Record record = null;

        try {

            SQLiteDatabase db = database.getReadableDatabase();
            String selection = AudioServiceDatabase.COLUMN_ID + " = ?";
            String[] selectionArgs = { String.valueOf(id) };
            String columns[] = AudioServiceDatabase.COLUMNS;
            Record found = null;
            
            // try-with-resources closes the cursor even when readRecord throws; a null cursor is
            // skipped at close.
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
                if (cursor != null && cursor.moveToFirst()) {
                    found = AudioServiceDatabase.readRecord(cursor);
                }
            }
            // Only taken once the cursor has been closed without error
            record = found;
        } 
        catch (Throwable e) {
            e.printStackTrace();
        }
        DeliveryRunnable runnable = new DeliveryRunnable(5, this.listener, record);
        this.manager.executor.post(runnable);
        return v3.f_2.a;
    }
}
