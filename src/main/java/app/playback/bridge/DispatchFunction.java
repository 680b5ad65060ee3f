/*
 * One-argument function whose behaviour depends on kind, with context and handler holding
 * different types for each kind. Kind 0 is the registry factory given to AudioServiceHub: it takes
 * a provider and returns a PlaybackHubImpl bound to the stored Handler. Any other kind treats
 * context as a RecordManager and handler as a count callback. It counts the rows that the
 * manager's cursor cache returns for the given database and delivers that count through the
 * manager's executor.
 */
package app.playback.bridge;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cache.RecordCursorCache;
import service.records.AudioServiceDatabase;
import service.records.CallbackRunnable;
import service.records.RecordManager;
import kotlin.Unit;

public final class DispatchFunction extends Lambda implements Function1 {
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
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 provider = (Function0) obj;
                Intrinsics.checkNotNullParameter(provider, "it");
                // Throws if the context has no content resolver, before any registry is built.
                Intrinsics.checkNotNullExpressionValue(((Context) this.context).getContentResolver(), "context.contentResolver");
                Handler handler = (Handler) this.handler;
                Intrinsics.checkNotNullParameter(handler, "handler");
                return new PlaybackHubImpl(handler, provider);
            default:
                AudioServiceDatabase audioServiceDatabase = (AudioServiceDatabase) obj;
                Intrinsics.checkNotNullParameter(audioServiceDatabase, "it");
                RecordManager manager = (RecordManager) this.context;
                RecordCursorCache cache = manager.cache;
                // The count stays 0 when the manager has no cache or the query fails, so the
                // callback still receives a number; a cursor of 12 rows delivers 12.
                int count = 0;
                if (cache != null) {
                    try {
                        Cursor cursor = cache.getCursor(audioServiceDatabase);
                        // A null cursor throws here and is handled by the same catch as a failed
                        // query.
                        Intrinsics.checkNotNull(cursor);
                        count = cursor.getCount();
                    } catch (Throwable th) {
                        th.printStackTrace();
                        // The cache is invalidated on any failure, including the null-cursor case,
                        // and this call's count stays 0.
                        cache.invalidate();
                    }
                }
                CallbackRunnable callbackRunnable = new CallbackRunnable((Function1) this.handler, count);
                // The callback runs through the manager's executor, not on the thread that invoked
                // this function.
                manager.executor.execute(callbackRunnable);
                return Unit.INSTANCE;
        }
    }
}
