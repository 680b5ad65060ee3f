/*
 * Stateless action that calls the service's reset; PlaybackHub.registerListener queues it.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;

public final class StopAction implements ServiceCallable {
    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        ((IAudioService) iInterface).reset();
    }
}
