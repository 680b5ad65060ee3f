// A plain stand-in of the Google Play Billing library (the client's service connection) for this build.
package app.bridge;

import com.android.billingclient.api.BillingResult;

public class ConnectionSetup {
    public final Object lock = new Object();
    public boolean cancelled;
    public BillingClientImpl client;

    public void deliverResult(BillingResult result) {
    }
}
