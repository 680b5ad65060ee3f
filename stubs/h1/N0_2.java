/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package h1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/** The SDK's settings manager behind MobileAds.initialize (one per process). */
public class N0_2 {
    public static final N0_2 instance = new N0_2();

    public final Object a = new Object();
    /** Listeners waiting for the end of initialization. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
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
    public InitializationStatus b() {
        return new InitializationStatus();
    }

    /** Initializes and tells every waiting listener. */
    public void e(Context context) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            d = true;
            c = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(b());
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
