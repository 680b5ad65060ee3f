package app.bridge;

/**
 * Immutable pair of a billing result and its response code.
 */
public final class ResponseHolder {
    public final int responseCode;
    public final com.android.billingclient.api.a_2 result;

    public ResponseHolder(com.android.billingclient.api.a_2 result, int responseCode) { this.result = result; this.responseCode = responseCode; }


}
