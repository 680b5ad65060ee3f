/*
 * Defines a single-method binder callback through which the service reports how many records the
 * list holds. The service wraps the client's binder in a Proxy, whose onItemsCountChanged writes
 * the token and the count into a one-way parcel under code 1. The client's Stub subclass reads the
 * count back in onTransact and passes it on.
 */
package app.audioservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answer to registerRecordCountCallback: the number of records in the list.
 */
public interface RecordItemsCountCallback extends IInterface {
    String DESCRIPTOR = "com.galratec.iservice.iaudioservice.IRecordItemsCountCallback";

    void onItemsCountChanged(int count) throws RemoteException;

    public static abstract class Stub extends Binder implements RecordItemsCountCallback {

        public static final class Proxy implements RecordItemsCountCallback {
            public IBinder remote;

            public Proxy() {
            }

            @Override
            public final void onItemsCountChanged(int count) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(RecordItemsCountCallback.DESCRIPTOR);
                    data.writeInt(count);
                    // One-way with a null reply, so the service does not wait for the client; the
                    // finally block recycles the parcel even if transact throws.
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
                    // The token must match before the int is read; a mismatch throws, and
                    // onItemsCountChanged is not called.
                    data.enforceInterface(RecordItemsCountCallback.DESCRIPTOR);
                    onItemsCountChanged(data.readInt());
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(RecordItemsCountCallback.DESCRIPTOR);
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, callFlags);
            }
        }
    }
}
