/*
 * Holds a record id and a new name until apply receives the service interface, then renames that
 * record through the bound service.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports id and name to the service's renameRecord, and any RemoteException propagates out of
 * apply.
 */
public final class NameAction implements ServiceCallable {
    public final long id;
    public final String name;

    public NameAction(long id, String str) {
        this.id = id;
        this.name = str;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        IAudioService iAudioService = (IAudioService) iInterface;
        String name = this.name;
        // A null name throws here, before anything reaches the service.
        Intrinsics.checkNotNullParameter(name, "$name");
        iAudioService.renameRecord(this.id, name);
    }
}
