// A plain stand-in of the Google Play Billing library (AcknowledgePurchaseResponseListener) for this build.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
