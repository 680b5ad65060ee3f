package purchase;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

/**
 * Loads the store details of the remove-ads product. skuDetails stays null until they arrive, and
 * PurchaseFlow launches nothing before that.
 */
public final class ProductLoader implements SkuDetailsResponseListener {
    /** Product id of the remove-ads item (guess: the first commit does not name it). */
    public static final String REMOVE_ADS = "remove_ads";

    public volatile SkuDetails skuDetails;

    public final void load(BillingClient client) {
        client.querySkuDetailsAsync("inapp", Collections.singletonList(REMOVE_ADS), this);
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details) {
        if (result.a != 0 || details == null) {
            Log.w("Billing", "Product details failed: " + result.a + " " + result.b);
            return;
        }
        for (SkuDetails item : details) {
            if (REMOVE_ADS.equals(item.b.optString("productId"))) {
                this.skuDetails = item;
            }
        }
    }
}
