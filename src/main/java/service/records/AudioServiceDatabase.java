/*
 * SQLite helper that owns a single "records" table with five columns. It converts between table
 * rows and Record objects. readRecord builds a Record from the row a cursor is on, and
 * insertRecord writes a Record and returns a copy that carries the row id SQLite generated. Both
 * methods translate between the stored state value and Record.status, so they must change
 * together. Other classes obtain the helper through FACTORY, keyed by a Service.
 */
package service.records;

import kotlin.jvm.internal.Intrinsics;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.runtime.LazyHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioServiceDatabase extends SQLiteOpenHelper {
    
    public static final class AudioServiceDatabaseFactory extends LazyHolder<AudioServiceDatabase, Service> { }
    
    /**
     * Shared lazy holder from which the action classes fetch the helper via get(service).
     */
    public static final AudioServiceDatabaseFactory FACTORY = new AudioServiceDatabaseFactory();
    
    static final String COLUMN_ID = "id";
    static final String COLUMN_STATE = "state";
    static final String COLUMN_DATE_ADDED = "date_added";
    static final String COLUMN_NAME = "name";
    static final String COLUMN_INFO = "info";
    
    /**
     * Projection used by queries; every column that readRecord reads must appear in it.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_STATE, COLUMN_DATE_ADDED, COLUMN_NAME, COLUMN_INFO};
    
    public AudioServiceDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (db != null) {
            // Because id is declared INTEGER PRIMARY KEY, SQLite assigns it whenever an insert
            // leaves it out, as insertRecord does.
            String sql = "\n\t\t\tCREATE TABLE records(\n\t\t\t\t'id' INTEGER PRIMARY KEY,\n\t\t\t\t'state' INTEGER,\n\t\t\t\t'date_added' INTEGER,\n\t\t\t\t'name' TEXT,\n\t\t\t\t'info' TEXT\n\t\t\t)\n\t\t";
            db.execSQL(sql);
        }
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Reads the cursor's current row. A missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException, and malformed info JSON throws JSONException.
     */
    public static Record readRecord(Cursor cursor) throws JSONException {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME));
        Intrinsics.checkNotNullExpressionValue(name, "getString(getColumnIndexOrThrow(KEY_NAME))");
        long dateAddedRaw = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE_ADDED));
        long state = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_STATE));

        // A stored state of 1 becomes status 2 and every other value becomes 1; for example, state
        // 0 gives 1 and state 7 also gives 1.
        int statusKey = ((int) state == 1) ? 2 : 1;

        int recordInfoColumnIndex = cursor.getColumnIndexOrThrow(COLUMN_INFO);
        String recordInfoJson = cursor.getString(recordInfoColumnIndex);
        JSONObject recordInfo = new JSONObject(recordInfoJson);
        Record.RecordInfo info = new Record.RecordInfo(recordInfo);
        return new Record(
            id,
            name,
            dateAddedRaw,
            statusKey,
            info
        );
    }

    public final Record insertRecord(Record r)
    throws JSONException {
        Intrinsics.checkNotNullParameter(r, "r");
        ContentValues values = new ContentValues();
        // This is the inverse of readRecord: status 2 is stored as 1 and status 1 as 0.
        values.put(COLUMN_STATE, r.status - 1);
        values.put(COLUMN_DATE_ADDED, r.timestamp);
        String name = r.name;
        values.put(COLUMN_NAME, name);
        Record.RecordInfo info = r.info;
        values.put(AudioServiceDatabase.COLUMN_INFO, info.toJson().toString());
        SQLiteDatabase db = getWritableDatabase();
        Record record = null;
        // insert returns -1 on failure, and in that case the method returns null instead of a
        // record.
        long id = db.insert("records", null, values);
        if (id >= 0L) {
            Intrinsics.checkNotNullParameter(name, "name");
            int statusKey = r.status;
            if (statusKey == 0) throw new NullPointerException("status");
            // The returned copy carries the newly generated id; the id in r is never written to
            // the table.
            record = new Record(
                id,
                name,
                r.timestamp,
                statusKey,
                info
            );
        } 
        return record;
    }
}
