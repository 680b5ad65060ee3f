// A plain stand-in of the Google Play Billing library internals (broadcast action enum) for this build.
package com.google.android.gms.internal.play_billing;

public enum D1_2 {
    BROADCAST_ACTION_UNSPECIFIED,
    PURCHASES_UPDATED_ACTION,
    LOCAL_PURCHASES_UPDATED_ACTION,
    ALTERNATIVE_BILLING_ACTION
}
