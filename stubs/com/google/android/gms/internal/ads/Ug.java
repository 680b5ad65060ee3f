/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Mediation listener of an adapter, forwarding to the remote mediation listener. */
public class Ug implements ads.mediation.j_2 {
    public final Remote a;

    public Ug(Remote remote) {
        this.a = remote;
    }

    public interface Remote {
        void d() throws RemoteException;

        void p() throws RemoteException;
    }
}
