package service.records;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Service;

import cache.RecordCursorCache;
import concurrent.NamedExecutor;
import scheduling.Scheduler;
import scheduling.TaskExecutor;

/**
 * Holds what the record actions share: the Service used to reach the database, the Scheduler they
 * post results to, the listener and a mutable cursor cache. runDatabaseTask queues a block on the
 * shared database executor, where the block runs with the helper obtained for the service.
 */
public final class RecordManager
{
    public final Service service;
    public final Scheduler executor;
    public final RecordListener listener;
    /**
     * Starts out non-null but is public and mutable, which is why the actions check it for null
     * before use.
     */
    public RecordCursorCache cache;

    public RecordManager(Service context, Scheduler executor, RecordListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.service = context;
        this.executor = executor;
        this.listener = listener;
        this.cache = new RecordCursorCache();
    }
        
    public interface RecordListener {
        
        void onRecord(Record record);
        
        void onFailure();

        /** The record list changed (a record was finished, renamed or deleted). */
        void notifyChanged();
    }
    
    /**
     * Returns at once; the block runs later on the database executor and receives the
     * AudioServiceDatabase that the factory provides for this service.
     */
    public final void runDatabaseTask(final Function1<? super AudioServiceDatabase, Unit> block) {
        NamedExecutor executor = DatabaseTaskExecutor.executor;
        CallbackWrapper wrapper = new CallbackWrapper(block);
        Service service = this.service;
        Intrinsics.checkNotNullParameter(service, "service");
        ServiceActionRunnable runnable = new ServiceActionRunnable(wrapper, service);
        ((TaskExecutor) executor.delegate).execute(runnable);
    }
}
