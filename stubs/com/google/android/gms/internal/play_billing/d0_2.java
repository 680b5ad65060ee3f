// A plain stand-in of the Google Play Billing library internals (log message builder) for this build.
package com.google.android.gms.internal.play_billing;

public final class d0_2 {
    /** The message being built. */
    public final Object g;

    public d0_2(Object message) {
        this.g = message;
    }

    /** Makes the message writable; the stand-in's messages always are. */
    public final void e() {
    }

    public final Object a() {
        return g;
    }
}
