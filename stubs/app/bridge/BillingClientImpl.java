// A plain stand-in of the Google Play Billing library (its client implementation's state, which the library
// copies in app/bridge read and write) for this build. Nothing creates one.
package app.bridge;

import android.content.Context;

import com.google.android.gms.internal.play_billing.InAppBillingService;

public class BillingClientImpl {
    /** Connection state: 0 disconnected, 2 connected. */
    public int a;
    /** Library version. */
    public String b;
    public ConnectionListener d;
    public Context e;
    /** The payload logger. */
    public Object f;
    public InAppBillingService g;
    public boolean i;
    /** Highest in-app API level the store answered. */
    public int j;
    public boolean k, l, m, n, o, p, q, r, s;

    public interface ConnectionListener {
        void onConnected(boolean supportsLevel21);
    }
}
