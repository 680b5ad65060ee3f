/*
 * One deferred operation on the service interface, allowed to fail with remote or JSON errors.
 */
package app.serviceconnector;

import android.os.IInterface;
import android.os.RemoteException;

import org.json.JSONException;

public interface ServiceCallable<S extends IInterface> {
    void apply(S service) throws RemoteException, JSONException;
}
