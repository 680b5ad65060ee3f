package purchase;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import billing.purchase.PurchaseFlow;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * The billing session behind PurchaseFlow (which calls it BillingLauncher). connect() starts a
 * connection (session); once it is set up, client is usable, and the remove-ads details and the
 * owned purchases are loaded. A failed or lost connection clears both, so the next resume connects
 * again.
 */
public final class PurchaseStatus implements BillingClientStateListener {
    public final Activity activity;
    public final ProductLoader productLoader = new ProductLoader();
    public final BillingConnection billing;
    public BillingClient session;
    public boolean connected;

    public PurchaseStatus(Activity activity, Handler handler, PurchaseFlow.PurchaseCallback callback) {
        this.activity = activity;
        this.billing = new BillingConnection(handler, callback);
    }

    public final void connect() {
        BillingClient session = new BillingClient(activity.getApplicationContext(), billing);
        this.session = session;
        session.startConnection(this);
    }

    /** The connected client, null while there is none. */
    public final BillingClient getClient() {
        return billing.client;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        if (result.a != 0) {
            Log.w("Billing", "Setup failed: " + result.a + " " + result.b);
            onBillingServiceDisconnected();
            return;
        }
        connected = true;
        billing.client = session;
        productLoader.load(session);
        billing.refresh();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        connected = false;
        billing.client = null;
        session = null;
    }
}
