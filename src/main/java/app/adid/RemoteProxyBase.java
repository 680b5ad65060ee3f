/*
 * Base for binder proxies: it holds the remote IBinder, returns it from asBinder, and sends
 * request parcels through transact, returning a checked reply.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase implements IInterface {

    public final IBinder remote;

    public RemoteProxyBase(final IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel transact(Parcel data, int code) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the caller reads
            // any values.
            reply.readException();
        } catch (RuntimeException e) {
            // On a runtime exception the caller never receives the reply, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
