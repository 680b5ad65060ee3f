// A plain stand-in of the Google Play Billing library internals (billing-result log message) for this build.
package com.google.android.gms.internal.play_billing;

public final class B1_2 {
    public int responseCode;
    public String debugMessage;
    public int reason;

    public static d0_2 u() {
        return new d0_2(new B1_2());
    }

    public static void r(B1_2 message, int responseCode) {
        message.responseCode = responseCode;
    }

    public static void s(B1_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    public static void t(B1_2 message, int reason) {
        message.reason = reason;
    }
}
