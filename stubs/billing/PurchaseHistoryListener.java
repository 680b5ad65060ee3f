// A plain stand-in of the Google Play Billing library (PurchaseHistoryResponseListener) for this build.
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchaseHistoryListener {
    void onHistoryResult(BillingResult result, List records);
}
