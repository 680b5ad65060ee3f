// A plain stand-in of the Google Play Billing library internals (success log message) for this build.
package com.google.android.gms.internal.play_billing;

public final class y1_2 {
    public int operationType;

    public static d0_2 s() {
        return new d0_2(new y1_2());
    }

    public static void r(y1_2 message, int operationType) {
        message.operationType = operationType;
    }
}
