package service.records;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import scheduling.IndexedTask;

public final class RenameRecordAction extends G3.j_2 implements F3.l_2 {
    
    public final long recordId;
    public final String name;
    public final RecordManager manager;

    public RenameRecordAction(long recordId, String name, RecordManager manager) {
        super(1);
        this.recordId = recordId;
        this.name = name;
        this.manager = manager;
    }

    /**
     * Renames the row with this id; an absent id changes zero rows but the task is still posted.
     * Update errors propagate and skip the post.
     */
    @Override
    public final Object c(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        G3.i_2.e(database, "it");
        long id = this.recordId;
        String name = this.name;
        G3.i_2.e(name, "name");

        ContentValues cv = new ContentValues();
        cv.put(AudioServiceDatabase.COLUMN_NAME, name);
        SQLiteDatabase db = database.getWritableDatabase();
        db.update("records", cv, AudioServiceDatabase.COLUMN_ID + " = ?", new String[] { String.valueOf(id) });
        RecordManager manager = this.manager;

        IndexedTask action = new IndexedTask(2, manager);
        manager.executor.post(action);
        return v3.f_2.a;
    }
}
