/*
 * Maps three billing broadcast action strings to D1_2 values; q_2.a gets a count of 3 and an array
 * that alternates keys and values.
 */
package app.bridge;

import com.google.android.gms.internal.play_billing.D1_2;

public interface BroadcastActions {
    com.google.android.gms.internal.play_billing.q_2 actionMap = com.google.android.gms.internal.play_billing.q_2.a(3, new Object[]{"com.android.vending.billing.PURCHASES_UPDATED", D1_2.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", D1_2.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING", D1_2.ALTERNATIVE_BILLING_ACTION}, null);
}
