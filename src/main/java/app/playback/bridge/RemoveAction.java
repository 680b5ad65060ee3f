/*
 * Deletes one stored record through the bound service when apply receives the interface, leaving
 * any RemoteException to the caller.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;

/**
 * Passes id unchanged, as a long, to the service's deleteRecord.
 */
public final class RemoveAction implements ServiceCallable {
    public final long id;

    public RemoveAction(long id) {
        this.id = id;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        ((IAudioService) iInterface).deleteRecord(this.id);
    }
}
