/*
 * Passes its stored millisecond value to the service's setDuration when apply runs; the value is
 * neither checked nor converted.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;

public final class PositionAction implements ServiceCallable {
    public final long positionMs;

    public PositionAction(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        ((IAudioService) iInterface).setDuration(this.positionMs);
    }
}
