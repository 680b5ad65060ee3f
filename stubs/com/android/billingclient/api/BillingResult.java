// A plain stand-in of the Google Play Billing library (BillingResult) for this build.
package com.android.billingclient.api;

public final class BillingResult {
    /** Response code: 0 is OK. */
    public final int a;
    /** Debug message. */
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
