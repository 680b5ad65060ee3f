// A plain stand-in of the Google Play Billing library (BillingClient) for this build. It connects, knows every
// product asked for, owns no purchase and refuses every purchase flow (BILLING_UNAVAILABLE), so the
// app stays unpaid. Only a test's own call to setTestPurchases gives it owned purchases. Every answer
// is posted to the main looper, as the library calls its listeners on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private static final ArrayList<String> ownedForTest = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
    }

    /** Test hook: the products that count as bought (purchased, not yet acknowledged); none resets. */
    public static void setTestPurchases(String... productIds) {
        synchronized (ownedForTest) {
            ownedForTest.clear();
            for (String id : productIds) {
                ownedForTest.add(id);
            }
        }
    }

    public final void startConnection(BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(0, "")));
    }

    public final void querySkuDetailsAsync(String type, List<String> productIds, SkuDetailsResponseListener listener) {
        ArrayList<SkuDetails> details = new ArrayList<>();
        try {
            for (String id : productIds) {
                details.add(new SkuDetails(new JSONObject().put("productId", id).put("type", type).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onSkuDetailsResponse(new BillingResult(0, ""), details));
    }

    public final void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        try {
            synchronized (ownedForTest) {
                for (String id : ownedForTest) {
                    purchases.add(new Purchase(new JSONObject().put("productId", id).put("purchaseState", 1)
                            .put("purchaseToken", "test-" + id).toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(0, ""), purchases));
    }

    public final void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(0, "")));
    }

    /** launchBillingFlow: refused, no purchase sheet is shown. */
    public final BillingResult c(Activity activity, L0.e_2 params) {
        return new BillingResult(3, "Billing is not available in this build.");
    }
}
