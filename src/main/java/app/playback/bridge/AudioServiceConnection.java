/*
 * Turns the IBinder received on binding into an IAudioService. It uses the object inside this
 * process when the binder carries one, and otherwise a proxy around the remote binder.
 */
package app.playback.bridge;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import app.audioservice.AudioServiceListener;
import app.audioservice.IAudioService;
import app.serviceconnector.CallbackServiceConnection;
import app.serviceconnector.ConnectionCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class AudioServiceConnection extends CallbackServiceConnection<IAudioService, AudioServiceListener> {

    public AudioServiceConnection(Handler handler, ConnectionCallbacks connectionCallbacks) {
        super(handler, connectionCallbacks);
    }

    @Override
    public IAudioService toInterface(IBinder iBinder) {
        Intrinsics.checkNotNullParameter(iBinder, "boundService");
        // A non-null result comes only when this binder had an object attached under exactly this
        // descriptor. Any mismatch in the string sends every call through the proxy.
        IInterface localInterface = iBinder.queryLocalInterface("com.galratec.iservice.iaudioservice.IAudioService");
        IAudioService service;
        if (localInterface != null && localInterface instanceof IAudioService) {
            service = (IAudioService) localInterface;
        } else {
            // Binder lives in another process: wrap it in a proxy
            IAudioService.Stub.Proxy proxy = new IAudioService.Stub.Proxy();
            service = proxy;
            // The proxy keeps the binder in its remote field, and this must be set before the
            // service is returned and used.
            proxy.remote = iBinder;
        }
        return service;
    }
}
