/*
 * Client-side proxy for AdIdService that turns each call into a Parcel and sends it through the
 * transact helper inherited from RemoteProxyBase. Each method writes the interface token, sends
 * one of the codes 1, 2 or 6, and reads a single value from the reply. The helper recycles the
 * request parcel, and each method recycles the reply after reading it.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy extends RemoteProxyBase implements AdIdService {

    public AdIdServiceProxy(IBinder remote) {
        super(remote);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(AdIdService.INTERFACE_DESCRIPTOR);
        // transact recycles data, so data must not be used after this call, and it has already
        // rethrown any exception the remote side reported.
        Parcel reply = transact(data, 1);
        String id = reply.readString();
        // The reply now belongs to this method, so it is recycled here once the string has been
        // read.
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(AdIdService.INTERFACE_DESCRIPTOR);
        // reading the field makes sure ServiceConstants is initialized
        int marker = ServiceConstants.INIT_MARKER;
        data.writeInt(1);
        boolean limited = false;
        Parcel reply = transact(data, 2);
        // Any nonzero int counts as true: a reply of 1 gives true and a reply of 0 gives false.
        if (reply.readInt() != 0) {
            limited = true;
        }
        reply.recycle();
        return limited;
    }

    @Override
    public final boolean isOptOutEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(AdIdService.INTERFACE_DESCRIPTOR);
        Parcel reply = transact(data, 6);
        // reading the field makes sure ServiceConstants is initialized
        int marker = ServiceConstants.INIT_MARKER;
        // Nonzero means true, read only after transact has checked the reply for a remote
        // exception.
        boolean optedOut = reply.readInt() != 0;
        reply.recycle();
        return optedOut;
    }
}
