/*
 * Builds the logging payloads that the billing code passes to PayloadLogger, and maps broadcast
 * action strings to D1_2 values through BroadcastActions.actionMap. Each builder method creates a
 * builder and calls e() on it before every setter applied to its g field. It then calls a() to
 * produce the message. Any exception is caught and becomes a null return, so callers may hand null
 * to the logger.
 */
package app.bridge;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.B1_2;
import com.google.android.gms.internal.play_billing.D1_2;
import com.google.android.gms.internal.play_billing.G1_2;
import com.google.android.gms.internal.play_billing.d0_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.internal.play_billing.y1_2;

public final class BillingLogPayloads {

    public static final int DEFAULT_LEVEL = 0;

    static {
        // Touches the action map so that BroadcastActions is initialised together with this class.
        com.google.android.gms.internal.play_billing.q_2 actionMap = BroadcastActions.actionMap;
    }

    /**
     * An action string that is not one of the three keys in actionMap yields
     * BROADCAST_ACTION_UNSPECIFIED; for example, "com.android.vending.billing.ALTERNATIVE_BILLING"
     * yields ALTERNATIVE_BILLING_ACTION.
     */
    public static D1_2 getBroadcastAction(String action) {
        com.google.android.gms.internal.play_billing.q_2 actionMap = BroadcastActions.actionMap;
        Object value = actionMap.get(action);
        if (value == null) {
            return D1_2.BROADCAST_ACTION_UNSPECIFIED;
        }
        return (D1_2) value;
    }

    /**
     * Nests a B1_2 holding the result's response code, debug message and reason inside a v1_2 that
     * also holds operationType; connection code passes 6 as operationType and purchase-history
     * code passes 11.
     */
    public static v1_2 buildErrorLog(int reason, int operationType, BillingResult result) {
        try {
            d0_2 builder = v1_2.u();
            d0_2 resultBuilder = B1_2.u();
            int responseCode = result.a;
            resultBuilder.e();
            B1_2.r((B1_2) resultBuilder.g, responseCode);
            String debugMessage = result.b;
            resultBuilder.e();
            B1_2.s((B1_2) resultBuilder.g, debugMessage);
            resultBuilder.e();
            B1_2.t((B1_2) resultBuilder.g, reason);
            builder.e();
            v1_2.s((v1_2) builder.g, (B1_2) resultBuilder.a());
            builder.e();
            v1_2.t((v1_2) builder.g, operationType);
            return (v1_2) builder.a();
        } catch (Exception e) {
            s_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    public static y1_2 buildVersionLog(int operationType) {
        try {
            d0_2 builder = y1_2.s();
            builder.e();
            y1_2.r((y1_2) builder.g, operationType);
            return (y1_2) builder.a();
        } catch (Exception e) {
            s_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Unlike the other builders, this one sets a fixed value of 3 instead of taking it from a
     * parameter, so only the feature varies between calls.
     */
    public static G1_2 buildFeatureLog(com.google.android.gms.internal.play_billing.l_2 feature) {
        try {
            d0_2 builder = G1_2.y();
            builder.e();
            G1_2.x((G1_2) builder.g, 3);
            builder.e();
            G1_2.w((G1_2) builder.g, feature);
            return (G1_2) builder.a();
        } catch (Exception e) {
            s_2.f("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
