package service.records;

import android.app.Service;

import cache.RecordCursorCache;
import concurrent.NamedExecutor;
import scheduling.Scheduler;
import scheduling.TaskExecutor;
import service.audio.RecordsHandler;

/**
 * Runs record actions on the shared database executor and posts their results back through
 * executor.
 */
public final class RecordManager
{
    public final Service service;
    public final Scheduler executor;
    public final RecordListener listener;
    /**
     * cache may be null or replaced; every action checks it before use.
     */
    public RecordCursorCache cache;

    public RecordManager(Service context, Scheduler executor, RecordsHandler listener) {
        G3.i_2.e(context, "context");
        this.service = context;
        this.executor = executor;
        this.listener = listener;
        this.cache = new RecordCursorCache();
    }
        
    public interface RecordListener {
        
        void onRecord(Record record);
        
        void onFailure();
    }
    
    /**
     * Returns without waiting for block to run; the actions post their own results back through
     * executor.
     */
    public final void runDatabaseTask(final F3.l_2<? super AudioServiceDatabase, v3.f_2> block) {
        NamedExecutor executor = DatabaseTaskExecutor.executor;
        CallbackWrapper wrapper = new CallbackWrapper(block);
        Service service = this.service;
        G3.i_2.e(service, "service");
        ServiceActionRunnable runnable = new ServiceActionRunnable(wrapper, service);
        ((TaskExecutor) executor.delegate).execute(runnable);
    }
}
