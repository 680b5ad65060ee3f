// A plain stand-in of the Google Play Billing library internals (feature log message) for this build.
package com.google.android.gms.internal.play_billing;

public final class G1_2 {
    public int kind;
    public l_2 features;

    public static d0_2 y() {
        return new d0_2(new G1_2());
    }

    public static void x(G1_2 message, int kind) {
        message.kind = kind;
    }

    public static void w(G1_2 message, l_2 features) {
        message.features = features;
    }
}
