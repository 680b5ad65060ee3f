/*
 * Receives the platform's bind results for one binding and turns them into calls on a
 * ConnectionListener. onServiceConnected converts the binder through toInterface, creates a fresh
 * identity token and passes the service, the stub held in stubRef and that token to the subclass's
 * onBound. Any failure there, and any disconnect, is reported as onConnectorLost. Later tasks
 * compare the token by identity to tell callbacks of this binding from stale ones.
 */
package app.serviceconnector;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import app.audioservice.IAudioService;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseServiceConnection<T extends IInterface, L extends IInterface, A> implements ServiceConnection {
    public final ConnectionListener<T, A> listener;
    /**
     * Must hold a stub before the service connects, because onServiceConnected requires it to be
     * non-null.
     */
    public final AtomicReference<L> stubRef;
    /**
     * Set on the first connection; later onServiceConnected calls on this object return early.
     */
    public boolean connected;
    public Object token;

    public BaseServiceConnection(ConnectionCallbacks listener) {
        this.listener = (ConnectionListener<T, A>) (ConnectionListener) listener;
        this.stubRef = new AtomicReference<>(null);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(iBinder, "boundService");
        Log.d("BaseServiceConnection", "onServiceConnected");
        if (this.connected) {
            Log.d("BaseServiceConnection", "onServiceConnected: was previously connected");
            return;
        }
        this.connected = true;
        // A fresh token lets late callbacks from an older binding be ignored
        Object obj = new Object();
        this.token = obj;
        IAudioService audioServiceAsInterface = toInterface(iBinder);
        try {
            L stub = this.stubRef.get();
            // A null stub makes this throw inside the try, so it is reported as a lost connection
            // instead of escaping the platform callback.
            Intrinsics.checkNotNull(stub);
            onBound((T) audioServiceAsInterface, stub, obj);
        } catch (Throwable th) {
            th.printStackTrace();
            this.listener.onConnectorLost(this);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Log.d("BaseServiceConnection", "onServiceDisconnected");
        // Clearing the token makes any CallbackForwardTask still queued for this binding compare
        // unequal and do nothing.
        this.token = null;
        this.listener.onConnectorLost(this);
    }

    public abstract IAudioService toInterface(IBinder iBinder);

    public abstract void onBound(T service, L stub, Object callToken) throws RemoteException;

    public interface ConnectionListener<T extends IInterface, A> {
        void onServiceEstablished(CallbackServiceConnection connection, IInterface service, BooleanCallbackAdapter callback);

        void onConnectorLost(BaseServiceConnection<?, ?, ?> connection);
    }
}
