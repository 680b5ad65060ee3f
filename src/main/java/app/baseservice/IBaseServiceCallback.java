/*
 * Defines the binder callback a client passes when it registers, through which the service hands
 * back a CallbackHandle. The Proxy writes the handle as a strong binder into a one-way parcel
 * under code 1. The Stub rebuilds a CallbackHandle from that binder before calling onCallback, so
 * the handle crosses processes as a live object reference that the client can call later.
 */
package app.baseservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.audioservice.CallbackHandle;

/**
 * Passed with registerListeners; the service answers through it with the client's handle.
 */
public interface IBaseServiceCallback extends IInterface {
    String DESCRIPTOR = "com.galratec.iservice.ibaseservice.IBaseServiceCallback";

    void onCallback(CallbackHandle handle) throws RemoteException;

    public static abstract class Stub extends Binder implements IBaseServiceCallback {

        public static final class Proxy implements IBaseServiceCallback {
            public IBinder remote;

            public Proxy() {
            }

            @Override
            public final void onCallback(CallbackHandle handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBaseServiceCallback.DESCRIPTOR);
                    // Writes the handle's binder, or a null binder when handle is null, so the
                    // receiver gets a reference to the same object rather than a copy.
                    data.writeStrongInterface(handle);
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
                case 1: {
                    data.enforceInterface(IBaseServiceCallback.DESCRIPTOR);
                    // The binder read here may be null; in that case handle stays null and
                    // onCallback receives null.
                    IBinder binder = data.readStrongBinder();
                    CallbackHandle handle = null;
                    if (binder != null) {
                        // queryLocalInterface returns the object itself only when the binder lives
                        // in this process; the object is then used directly, so its calls are not
                        // marshalled.
                        IInterface local = binder.queryLocalInterface(CallbackHandle.DESCRIPTOR);
                        if (local instanceof CallbackHandle) {
                            handle = (CallbackHandle) local;
                        } else {
                            // Otherwise the binder belongs to another process and is wrapped in a
                            // proxy, so a later onResult is marshalled to it.
                            CallbackHandle.Stub.Proxy proxy = new CallbackHandle.Stub.Proxy();
                            proxy.remote = binder;
                            handle = proxy;
                        }
                    }
                    onCallback(handle);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(IBaseServiceCallback.DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, callFlags);
            }
        }
    }
}
