package purchase;

import android.os.Handler;
import android.util.Log;

import billing.PurchaseSnapshot;
import billing.purchase.PurchaseFlow;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the latest snapshot of the owned in-app purchases. Each successful query replaces it and is
 * applied at once; a failed one keeps the previous snapshot. A finished purchase flow queries again.
 */
public final class BillingConnection implements PurchasesResponseListener, PurchasesUpdatedListener {
    public final MutableStateFlow<PurchaseSnapshot> purchases = StateFlowKt.MutableStateFlow(null);
    public final Handler handler;
    public final PurchaseFlow.PurchaseCallback callback;
    /** The connected client, null while there is none. */
    public BillingClient client;

    public BillingConnection(Handler handler, PurchaseFlow.PurchaseCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public final void refresh() {
        BillingClient client = this.client;
        if (client != null) {
            client.queryPurchasesAsync("inapp", this);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        if (result.a != 0 || list == null) {
            Log.w("Billing", "Purchase query failed: " + result.a + " " + result.b);
            return;
        }
        PurchaseSnapshot snapshot = new PurchaseSnapshot(list);
        purchases.setValue(snapshot);
        new PurchaseRestorer(this).restore(snapshot);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        if (result.a == 0) {
            refresh();
        } else {
            Log.w("Billing", "Purchase flow ended: " + result.a + " " + result.b);
        }
    }
}
