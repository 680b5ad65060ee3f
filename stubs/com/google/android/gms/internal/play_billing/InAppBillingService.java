// A plain stand-in of the Google Play Billing library internals (the store's billing service interface) for this build:
// only the calls the library copies in app/bridge make. Nothing implements it.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface InAppBillingService {
    int c2(int apiVersion, String packageName, String type) throws RemoteException;

    int E3(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;

    Bundle h1(String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;

    Object P3(String packageName, String type, String value) throws RemoteException;
}
