// A plain stand-in of the Google Play Billing library (its payload logger) for this build.
package app.bridge;

import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.internal.play_billing.y1_2;

public interface PayloadLogger {
    void logSuccess(y1_2 payload);

    void logFailure(v1_2 payload);
}
