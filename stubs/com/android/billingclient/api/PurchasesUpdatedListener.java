// A plain stand-in of the Google Play Billing library (PurchasesUpdatedListener) for this build.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
