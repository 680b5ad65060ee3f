package ipc.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for remote service communication via Binder.
 */
public class RemoteProxy implements IInterface {
    /**
     * asBinder returns remote for every kind value, so kind does not change which binder is
     * exposed.
     */
    public final int kind;
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int kind) {
        this.kind = kind;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            default:
                return remote;
        }
    }

    /**
     * Sends a Binder transaction and returns the reply Parcel.
     * The request Parcel is always recycled.
     */
    public Parcel transactForReply(Parcel data, int transactionCode) throws RemoteException {
        // The caller owns the returned reply and must recycle it; on a RuntimeException it is
        // recycled here before rethrowing.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactionCode, data, reply, 0);
            // This rethrows an exception the remote side wrote into the reply, so it must run
            // before the reply is handed back.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch data after this
            // call.
            data.recycle();
        }
    }

    /**
     * Prepares a Parcel with the interface descriptor token.
     * Used when building requests to remote services.
     */
    public Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token lets the receiving stub's enforceInterface check that the descriptor matches.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
