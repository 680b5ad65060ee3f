/*
 * Sends its stored flag to the service's setEnabled when apply runs, and any RemoteException goes
 * to the caller.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;

public final class ShuffleAction implements ServiceCallable {
    public final boolean enabled;

    public ShuffleAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        ((IAudioService) iInterface).setEnabled(this.enabled);
    }
}
