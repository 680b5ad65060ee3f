/*
 * Holds a code, two integers and a string until apply receives the service interface, then sends
 * all four to the service's configure method in that order.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadAction implements ServiceCallable {
    public final int code;
    public final int first;
    public final int second;
    public final String payload;

    public PayloadAction(int code, int first, int second, String str) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.payload = str;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        IAudioService iAudioService = (IAudioService) iInterface;
        String payload = this.payload;
        // A null payload throws before the remote call, so configure never receives null from this
        // action.
        Intrinsics.checkNotNullParameter(payload, "$payload");
        iAudioService.configure(this.code, this.first, this.second, payload);
    }
}
