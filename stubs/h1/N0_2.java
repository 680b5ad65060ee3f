/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package h1;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

/** The SDK's settings manager behind MobileAds.initialize (one per process). */
public class N0_2 {
    public static final N0_2 instance = new N0_2();

    public final Object a = new Object();
    /** Listeners waiting for the end of initialization. */
    public final ArrayList<f1.b_2> b = new ArrayList<>();
    /** Initializing. */
    public boolean c;
    /** Initialized. */
    public boolean d;
    public final Object e = new Object();
    public final Service f = new Service();
    public final Object g = new Object();

    public static N0_2 c() {
        return instance;
    }

    /** Makes sure the (remote) settings service exists. */
    public void a(Context context) throws RemoteException {
    }

    /** The initialization status. */
    public f1.a_2 b() {
        return new f1.a_2();
    }

    /** Initializes and tells every waiting listener. */
    public void e(Context context) {
        ArrayList<f1.b_2> listeners;
        synchronized (a) {
            d = true;
            c = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (f1.b_2 listener : listeners) {
            listener.a(b());
        }
    }

    /** The settings service. */
    public static class Service {
        public void f1(M0_2 listener) throws RemoteException {
        }

        public void M3(com.google.android.gms.internal.ads.sg adapter) throws RemoteException {
        }
    }
}
