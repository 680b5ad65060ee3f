package service.records;

import android.app.Service;

public final class ServiceActionRunnable implements Runnable {
    
    public final F3.l_2 listener;
    public final Service service;

    public ServiceActionRunnable(CallbackWrapper listener, Service service) {
        this.listener = listener;
        this.service = service;
    }

    /**
     * Fetches the shared helper and passes it to listener, on whichever thread runs this runnable.
     */
    @Override
    public final void run() {
        
        F3.l_2 listener = this.listener;
        G3.i_2.e(listener, "$action");
        Service service = this.service;
        G3.i_2.e(service, "$service");
        Object result = AudioServiceDatabase.FACTORY.get(service);
        listener.c(result);
    }
    
}
