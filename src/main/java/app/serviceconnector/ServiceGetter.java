/*
 * Supplies the connector's current service to the registry on demand.
 */
package app.serviceconnector;

import android.os.IInterface;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ServiceGetter extends Lambda implements Function0 {
    public final BaseServiceConnector connector;

    public ServiceGetter(BaseServiceConnector baseServiceConnector) {
        super(0);
        this.connector = baseServiceConnector;
    }

    @Override
    public final Object invoke() {
        BaseServiceConnector baseServiceConnector = this.connector;
        IInterface service = baseServiceConnector.service;
        // Asking for a missing service triggers a pending restart
        if (service == null && baseServiceConnector.restartPending) {
            baseServiceConnector.restartPending = false;
            baseServiceConnector.restart();
        }
        return service;
    }
}
