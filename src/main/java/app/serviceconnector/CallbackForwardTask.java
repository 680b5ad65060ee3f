/*
 * Carries the service's registration answer onto the connection's handler and turns it into a
 * listener event. A null handle counts as a failed registration and is reported as a lost
 * connector, which ConnectionCallbacks answers with a restart for the current connection. A
 * non-null handle is wrapped in BooleanCallbackAdapter and reported as an established service.
 */
package app.serviceconnector;

import android.os.IInterface;

import app.audioservice.CallbackHandle;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackForwardTask implements Runnable {
    public final CallbackServiceConnection owner;
    public final Object callToken;
    public final CallbackHandle callback;
    public final IInterface service;

    public CallbackForwardTask(CallbackServiceConnection callbackServiceConnection, Object obj, CallbackHandle callbackHandle, IInterface iInterface) {
        this.owner = callbackServiceConnection;
        this.callToken = obj;
        this.callback = callbackHandle;
        this.service = iInterface;
    }

    @Override
    public final void run() {
        CallbackServiceConnection connection = this.owner;
        Intrinsics.checkNotNullParameter(connection, "this$0");
        Object obj = this.callToken;
        Intrinsics.checkNotNullParameter(obj, "$callToken");
        IInterface iInterface = this.service;
        Intrinsics.checkNotNullParameter(iInterface, "$service");
        // Ignore callbacks that belong to an earlier binding
        if (connection.token == obj) {
            CallbackHandle callbackHandle = this.callback;
            BaseServiceConnection.ConnectionListener listener = connection.listener;
            if (callbackHandle == null) {
                listener.onConnectorLost(connection);
            } else {
                listener.onServiceEstablished(connection, iInterface, new BooleanCallbackAdapter(callbackHandle));
            }
        }
    }
}
