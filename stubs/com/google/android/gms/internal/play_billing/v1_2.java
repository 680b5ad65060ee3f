// A plain stand-in of the Google Play Billing library internals (failure log message) for this build.
package com.google.android.gms.internal.play_billing;

public final class v1_2 {
    public B1_2 result;
    public int operationType;

    public static d0_2 u() {
        return new d0_2(new v1_2());
    }

    public static void s(v1_2 message, B1_2 result) {
        message.result = result;
    }

    public static void t(v1_2 message, int operationType) {
        message.operationType = operationType;
    }
}
