package purchase;

import android.util.Log;

import billing.PurchaseSnapshot;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

/**
 * Applies a purchase snapshot: a bought remove-ads product turns ads off, and none (or one still
 * pending) leaves them on. A bought product the store has not acknowledged yet is acknowledged, else
 * the store refunds it.
 */
public final class PurchaseRestorer {
    /** Purchase.PurchaseState.PURCHASED */
    public static final int PURCHASED = 1;

    public final BillingConnection connection;

    public PurchaseRestorer(BillingConnection connection) {
        this.connection = connection;
    }

    public final void restore(PurchaseSnapshot snapshot) {
        boolean owned = false;
        for (Purchase purchase : snapshot.purchases) {
            if (purchase.getPurchaseState() != PURCHASED || !purchase.getProducts().contains(ProductLoader.REMOVE_ADS)) {
                continue;
            }
            owned = true;
            BillingClient client = connection.client;
            if (!purchase.isAcknowledged() && client != null) {
                client.acknowledgePurchase(purchase.getPurchaseToken(), result -> {
                    if (result.a != 0) {
                        Log.w("Billing", "Acknowledge failed: " + result.a + " " + result.b);
                    }
                });
            }
        }
        // The callback changes views, so it runs on the handler's (main) thread.
        final boolean removeAds = owned;
        connection.handler.post(() -> connection.callback.onPurchaseState(removeAds));
    }
}
