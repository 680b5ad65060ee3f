package service.records;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.database.Cursor;

import cache.RecordCursorCache;
import results.ResultRunnable;
import service.audio.PositionRecordCallback;

/**
 * Reads the record at a cursor position from the manager's cache. The result, which may be null,
 * is then posted to the listener through the manager's scheduler.
 */
public final class LoadRecordAction extends Lambda implements Function1 {
    
    public final RecordManager manager;
    public final int position;
    public final Function1<Record, Unit> listener;

    public LoadRecordAction(RecordManager manager, int position, PositionRecordCallback listener) {
        super(1);
        this.manager = manager;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object argument) {
        AudioServiceDatabase database = (AudioServiceDatabase)argument;

        Intrinsics.checkNotNullParameter(database, "it");
        RecordManager manager = this.manager;
        RecordCursorCache cache = manager.cache;
        Record r = null;
        // Without a cache no read is attempted and the listener receives null.
        if (cache != null) {
            int position = this.position;
            try {
                Cursor cursor = cache.getCursor(database);
                Intrinsics.checkNotNull(cursor);
                // The boolean result is ignored; a position out of range makes readRecord throw,
                // and the catch below handles it.
                cursor.moveToPosition(position);
                r = AudioServiceDatabase.readRecord(cursor);
            } catch (Throwable e) {
                e.printStackTrace();
                // Any failure, including a null cursor, invalidates the cache and the listener
                // receives null.
                cache.invalidate();
            }
        }
        ResultRunnable action = new ResultRunnable(1, listener, r);
        manager.executor.post(action);
        return Unit.INSTANCE;
    }
}
