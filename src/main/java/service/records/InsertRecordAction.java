package service.records;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cache.RecordCursorCache;

/**
 * Database action that inserts the stored record and returns the stored copy with its new id. It
 * returns null when the insert fails or throws, and errors are printed, not propagated.
 */
public final class InsertRecordAction extends Lambda implements Function1 {
    
    public final Record record;
    public final RecordManager manager;

    public InsertRecordAction(RecordManager manager, Record record) {
        super(1);
        this.record = record;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase) argument;

        Intrinsics.checkNotNullParameter(database, "it");
        Record item = this.record;
        Record record = null;
        Record inserted;
        try {
            inserted = database.insertRecord(item);
        } catch (Throwable e) {
            e.printStackTrace();
            inserted = null;
        } 
        if (inserted != null) {
            RecordCursorCache cache = manager.cache;
            if (cache != null) {
                // The new row id is remembered in the cursor cache; MarkRecordAction later sets
                // this field back to null.
                cache.recordId = inserted.recordId;
            } 
            record = inserted;
        } 
        return record;
    }
}
