/*
 * Wraps each event in a LogEvent and hands it to sink, unless initFailed is set; any Throwable
 * from sending is caught and reported through s_2.e instead of propagating.
 */
package app.bridge;

import com.google.android.gms.internal.play_billing.P1_2;

public final class BillingLogger {
    public transport.EventTransport sink;
    public boolean initFailed;

    public final void log(P1_2 event) {
        if (initFailed) {
            com.google.android.gms.internal.play_billing.s_2.e("BillingLogger",
                    "Skipping logging since initialization failed.");
            return;
        }
        // Catching Throwable also covers a null sink, which would otherwise throw a
        // NullPointerException here.
        try {
            sink.send(new events.LogEvent<>(event));
        } catch (Throwable e) {
            com.google.android.gms.internal.play_billing.s_2.e("BillingLogger", "logging failed.");
        }
    }
}
