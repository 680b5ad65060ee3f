package service.records;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cache.RecordCursorCache;

/**
 * Database action that uses its argument only for a null check: it invalidates the manager's
 * cursor cache, if there is one, and then posts the stored task to the manager's scheduler.
 */
public final class ClearCacheAction extends Lambda implements Function1 {
    
    public final RecordManager manager;
    public final Runnable task;

    public ClearCacheAction(RecordManager manager, Runnable task) {
        super(1);
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final Object invoke(Object argument) {
        Intrinsics.checkNotNullParameter((AudioServiceDatabase) argument, "it");
        RecordManager manager = this.manager;
        RecordCursorCache cache = manager.cache;
        if (cache != null) {
            cache.invalidate();
        }
        // The task is posted only after invalidation, so it cannot start before the cache has been
        // invalidated.
        manager.executor.post(task);
        return Unit.INSTANCE;
    }
}
