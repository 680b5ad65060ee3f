// A plain stand-in of the Google Play Billing library internals (the log event sent to the transport) for this build:
// only a type.
package com.google.android.gms.internal.play_billing;

public final class P1_2 {
}
