package service.records;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Service;

/**
 * Runnable that, when run, fetches the database helper for the service from
 * AudioServiceDatabase.FACTORY and passes it to the wrapped action. RecordManager.runDatabaseTask
 * queues it, so both the lookup and the action run on the database executor.
 */
public final class ServiceActionRunnable implements Runnable {
    
    public final Function1 listener;
    public final Service service;

    public ServiceActionRunnable(CallbackWrapper listener, Service service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public final void run() {
        
        Function1 listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$action");
        Service service = this.service;
        Intrinsics.checkNotNullParameter(service, "$service");
        Object result = AudioServiceDatabase.FACTORY.get(service);
        listener.invoke(result);
    }
    
}
