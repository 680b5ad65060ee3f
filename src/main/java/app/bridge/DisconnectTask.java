/*
 * Resets the setup's client by setting a to 0 and clearing g, logs an error payload with reason 24
 * and operation type 6, then delivers b_2.m to the setup.
 */
package app.bridge;

import com.android.billingclient.api.b_2;

public final class DisconnectTask implements Runnable {

    public final ConnectionSetup setup;

    public DisconnectTask(ConnectionSetup setup) {
        this.setup = setup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionSetup connectionSetup = this.setup;
        connectionSetup.client.a = 0;
        connectionSetup.client.g = null;
        ((PayloadLogger) connectionSetup.client.f).logFailure(BillingLogPayloads.buildErrorLog(24, 6, b_2.m));
        connectionSetup.deliverResult(b_2.m);
    }
}
