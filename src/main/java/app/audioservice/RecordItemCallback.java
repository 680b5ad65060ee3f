/*
 * Defines a single-method binder callback through which the service returns one record as a JSON
 * string. The service wraps the client's binder in a Proxy, whose onItemRecorded writes the token
 * and the string into a one-way parcel under code 1. The client's Stub subclass then reads the
 * string back in onTransact.
 */
package app.audioservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answer to registerRecordCallback: the record at the asked list position as JSON ("null" when
 * there is none).
 */
public interface RecordItemCallback extends IInterface {
    String DESCRIPTOR = "com.galratec.iservice.iaudioservice.IRecordItemCallback";

    void onItemRecorded(String json) throws RemoteException;

    public static abstract class Stub extends Binder implements RecordItemCallback {

        public static final class Proxy implements RecordItemCallback {
            public IBinder remote;

            public Proxy() {
            }

            @Override
            public final void onItemRecorded(String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(RecordItemCallback.DESCRIPTOR);
                    // A null json survives the trip as null, since writeString and readString both
                    // accept it.
                    data.writeString(json);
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
                // The token is checked before the string is read, so a parcel from another
                // interface throws instead of being misread.
                case 1:
                    data.enforceInterface(RecordItemCallback.DESCRIPTOR);
                    onItemRecorded(data.readString());
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(RecordItemCallback.DESCRIPTOR);
                    return true;
                default:
                    // Any other code falls back to Binder's default handling.
                    return super.onTransact(code, data, reply, callFlags);
            }
        }
    }
}
