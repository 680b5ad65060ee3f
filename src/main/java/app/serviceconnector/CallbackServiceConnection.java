/*
 * Completes a binding by registering the stub as the service's listener, together with a result
 * callback. That result normally arrives on a binder thread. It is posted to handler as a
 * CallbackForwardTask carrying the call token, so listener events run on handler and can be
 * matched to the binding that produced them.
 */
package app.serviceconnector;

import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;

import app.audioservice.AudioServiceListener;
import app.audioservice.CallbackHandle;
import app.audioservice.IAudioService;
import app.baseservice.IBaseServiceCallback;
import kotlin.jvm.internal.Intrinsics;

public abstract class CallbackServiceConnection<S extends IInterface, L extends IInterface>
        extends BaseServiceConnection<S, L, ForegroundListener> {
    public final Handler handler;

    public CallbackServiceConnection(Handler handler, ConnectionCallbacks listener) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onBound(S service, final L stub, final Object callToken) throws RemoteException {
        Intrinsics.checkNotNullParameter(service, "service");
        ((IAudioService) service).registerListeners((AudioServiceListener) stub, new IBaseServiceCallback.Stub() {
            {
                attachInterface(this, "com.galratec.iservice.ibaseservice.IBaseServiceCallback");
            }

            @Override
            public final void onCallback(CallbackHandle handle) {
                CallbackServiceConnection<S, L> connection = CallbackServiceConnection.this;
                // callToken and service are captured from this onBound call rather than read
                // later, so a reply stays tied to the binding that sent it.
                connection.handler.post(new CallbackForwardTask(connection, callToken, handle, service));
            }
        });
    }
}
