// A plain stand-in of the Google Play Billing library (its fixed billing results) for this build.
package com.android.billingclient.api;

public final class b_2 {
    public static final BillingResult a = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult j = new BillingResult(6, "An internal error occurred.");
    /** OK; the library compares with it by reference. */
    public static final BillingResult k = new BillingResult(0, "");
    public static final BillingResult l = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult m = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult o = new BillingResult(-2, "Client does not support get purchase history.");
}
