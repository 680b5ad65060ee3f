/*
 * Sends a RunState to the service as the state's integer code through setMode.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;
import app.runstate.RunState;
import kotlin.jvm.internal.Intrinsics;

public final class StateAction implements ServiceCallable {
    public final RunState state;

    public StateAction(RunState rs) {
        this.state = rs;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException {
        IAudioService iAudioService = (IAudioService) iInterface;
        RunState state = this.state;
        // A null state throws here, before the remote call.
        Intrinsics.checkNotNullParameter(state, "$value");
        iAudioService.setMode(state.code);
    }
}
