package service.records;

import cache.RecordCursorCache;

public final class ClearCacheAction extends G3.j_2 implements F3.l_2 {
    
    public final RecordManager manager;
    public final Runnable task;

    public ClearCacheAction(RecordManager manager, Runnable task) {
        super(1);
        this.manager = manager;
        this.task = task;
    }

    /**
     * Invalidates the cache if present, then always posts task, so task runs even without a cache.
     */
    @Override
    public final Object c(Object argument) {
        G3.i_2.e((AudioServiceDatabase) argument, "it");
        RecordManager manager = this.manager;
        RecordCursorCache cache = manager.cache;
        if (cache != null) {
            cache.invalidate();
        }
        manager.executor.post(task);
        return v3.f_2.a;
    }
}
