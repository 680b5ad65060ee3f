/*
 * Routes connection events to the connector and ignores any that come from a connection other than
 * its current one.
 */
package app.serviceconnector;

import android.os.IInterface;
import android.util.Log;

import app.thumbnails.DeferredAction;

public final class ConnectionCallbacks implements BaseServiceConnection.ConnectionListener<IInterface, ForegroundListener> {
    public final BaseServiceConnector connector;

    public ConnectionCallbacks(BaseServiceConnector baseServiceConnector) {
        this.connector = baseServiceConnector;
    }

    @Override
    public final void onServiceEstablished(CallbackServiceConnection connection, IInterface iInterface, BooleanCallbackAdapter fg) {
        BaseServiceConnector baseServiceConnector = this.connector;
        if (connection != baseServiceConnector.connection) {
            return;
        }
        Log.d("BaseServiceConnector", "handleServiceEstablished");
        // Storing service makes ServiceGetter return it, so calls enqueued after this run directly
        // instead of being queued.
        baseServiceConnector.service = iInterface;
        baseServiceConnector.callback = fg;
        // setForeground could not reach the service while callback was null, so a background state
        // is sent to the new service right away.
        if (!baseServiceConnector.inForeground) {
            try {
                fg.onForegroundChanged(false);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // Clearing restartPending stops ServiceGetter and setForeground from restarting a binding
        // that now works.
        baseServiceConnector.restartPending = false;
        baseServiceConnector.handler.post(new DeferredAction(1, baseServiceConnector, connection));
    }

    @Override
    public final void onConnectorLost(BaseServiceConnection connection) {
        BaseServiceConnector baseServiceConnector = this.connector;
        if (connection != baseServiceConnector.connection) {
            return;
        }
        // Loss of the current connection always leads to unbind and a posted restart.
        baseServiceConnector.restart();
    }
}
