// A plain stand-in of the Google Play Billing library (SkuDetailsResponseListener) for this build.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
