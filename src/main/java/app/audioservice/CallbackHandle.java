/*
 * Defines the one-method binder interface a client holds after registering and uses to tell the
 * service whether its UI is active. The Proxy marshals that flag into a one-way parcel under code
 * 1, and the service's Stub subclass receives it in onResult.
 */
package app.audioservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The handle a client gets back after registering (the service's ClientIdentifier). The client
 * reports through it whether its UI is in the foreground.
 */
public interface CallbackHandle extends IInterface {
    /**
     * Token both sides must agree on; the Stub checks it only for code 1, not for the descriptor
     * query.
     */
    String DESCRIPTOR = "com.galratec.iservice.ibaseservice.IBaseServiceClientIdentifier";

    void onResult(boolean active) throws RemoteException;

    public static abstract class Stub extends Binder implements CallbackHandle {

        public static final class Proxy implements CallbackHandle {
            public IBinder remote;

            public Proxy() {
            }

            @Override
            public final void onResult(boolean active) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CallbackHandle.DESCRIPTOR);
                    // The flag is sent as 1 or 0, and onTransact treats any non-zero int as true.
                    data.writeInt(active ? 1 : 0);
                    // The call is sent without a reply parcel, and the finally block frees the
                    // request even when transact throws.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int callFlags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(CallbackHandle.DESCRIPTOR);
                    onResult(data.readInt() != 0);
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(CallbackHandle.DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, callFlags);
            }
        }
    }
}
