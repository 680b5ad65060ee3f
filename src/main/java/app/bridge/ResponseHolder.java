package app.bridge;

/**
 * Immutable pair of a billing result and its logging reason.
 */
public final class ResponseHolder {
    public final int reason;
    public final com.android.billingclient.api.BillingResult billingResult;

    public ResponseHolder(com.android.billingclient.api.BillingResult billingResult, int reason) { this.billingResult = billingResult; this.reason = reason; }


}
