package app.playback.bridge;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import F3.a_2;
import F3.l_2;
import G3.i_2;
import G3.j_2;
import app.cache.RecordCursorCache;
import service.records.AudioServiceDatabase;
import service.records.CallbackRunnable;
import service.records.RecordManager;
import v3.f_2;

/**
 * kind 0: context is a Context, handler a Handler, and the result is a new PlaybackHubImpl. Other
 * kinds: context is a RecordManager, and handler is the count callback.
 */
public final class DispatchFunction extends j_2 implements l_2 {
    public final int kind;
    public final Object context;
    public final Object handler;

    public DispatchFunction(int kind, Object context, Object handler) {
        super(1);
        this.kind = kind;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0:
                a_2 provider = (a_2) obj;
                i_2.e(provider, "it");
                i_2.d(((Context) this.context).getContentResolver(), "context.contentResolver");
                Handler handler = (Handler) this.handler;
                i_2.e(handler, "handler");
                return new PlaybackHubImpl(handler, provider);
            default:
                AudioServiceDatabase audioServiceDatabase = (AudioServiceDatabase) obj;
                i_2.e(audioServiceDatabase, "it");
                RecordManager manager = (RecordManager) this.context;
                RecordCursorCache cache = manager.cache;
                // count stays 0 when there is no cache or the query throws, so the callback runs
                // in every case.
                int count = 0;
                if (cache != null) {
                    try {
                        Cursor cursor = cache.query(audioServiceDatabase);
                        i_2.b(cursor);
                        count = cursor.getCount();
                    } catch (Throwable th) {
                        th.printStackTrace();
                        // After a failed query the cache is reset, and the callback still gets 0.
                        cache.reset();
                    }
                }
                CallbackRunnable callbackRunnable = new CallbackRunnable((l_2) this.handler, count);
                manager.executor.execute(callbackRunnable);
                return f_2.a;
        }
    }
}
