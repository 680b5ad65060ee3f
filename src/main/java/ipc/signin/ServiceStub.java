/*
 * Binder stub whose behavior depends on the constructor used. With a descriptor, it attaches
 * itself as the local interface and passes each checked transaction to dispatch, which subclasses
 * override. Without one, it handles a fixed set of codes itself: it takes Parcelable values from
 * the data and, for code 8, posts a J_2 through the h field of this object cast to L_2. In both
 * modes, codes above 16777215 go to Binder's default handling first.
 */
package ipc.signin;

import C1.J_2;
import C1.L_2;

import V1.l_2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class ServiceStub extends Binder implements IInterface {
    public final int kind;

    public ServiceStub() {
        kind = 0;
    }

    public ServiceStub(String descriptor) {
        kind = 1;
        attachInterface(this, descriptor);
    }

    public boolean dispatch(int onTransact, Parcel data, Parcel reply) {
        // Returning false reports every code as unhandled unless a subclass overrides this.
        return false;
    }

    @Override
    public final boolean onTransact(final int onTransact, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (kind) {
            case 0:
                break;
            default:
                // 16777215 is IBinder.LAST_CALL_TRANSACTION. Higher codes are Binder system
                // transactions, so they skip the descriptor check.
                if (onTransact > 16777215) {
                    if (super.onTransact(onTransact, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // A user code must begin with this stub's descriptor token; enforceInterface
                    // throws SecurityException on a mismatch.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return this.dispatch(onTransact, data, reply);
        }
        if (onTransact > 16777215) {
            if (super.onTransact(onTransact, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // This path is taken only in kind 0, where the object must also be a V1.e_2 or the cast
        // throws ClassCastException.
        final V1.e_2 callbacks = (V1.e_2) this;
        switch (onTransact) {
            case 3: {
                final A1.b_2 result = (A1.b_2) N1.c_2.a(data, A1.b_2.CREATOR);
                final V1.b_2 resultInfo = (V1.b_2) N1.c_2.a(data, V1.b_2.CREATOR);
                N1.c_2.b(data);
                break;
            }
            case 4:
            case 6: {
                final Status status = (Status) N1.c_2.a(data, Status.CREATOR);
                N1.c_2.b(data);
                break;
            }
            case 7: {
                final Status status = (Status) N1.c_2.a(data, Status.CREATOR);
                final GoogleSignInAccount account = (GoogleSignInAccount) N1.c_2.a(data, GoogleSignInAccount.CREATOR);
                N1.c_2.b(data);
                break;
            }
            case 8: {
                final l_2 response = (l_2) N1.c_2.a(data, l_2.CREATOR);
                N1.c_2.b(data);
                // Code 8 also requires this object to be an L_2.
                final L_2 target = (L_2) callbacks;
                target.h.post(new J_2(0, target, response));
                break;
            }
            case 9: {
                final V1.h_2 info = (V1.h_2) N1.c_2.a(data, V1.h_2.CREATOR);
                N1.c_2.b(data);
                break;
            }
            default: {
                // Unknown codes return false without writing a reply.
                return false;
            }
        }
        // Handled codes write the no-exception header that a caller's readException expects, then
        // report success.
        reply.writeNoException();
        return true;
    }

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            default: return this;
        }
    }
}
