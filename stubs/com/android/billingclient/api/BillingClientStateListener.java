// A plain stand-in of the Google Play Billing library (BillingClientStateListener) for this build.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
