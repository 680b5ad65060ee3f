/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package adclient;

import android.os.IBinder;

public class AppEventListenerProxy implements AppEventListener {
    public final IBinder remote;

    public AppEventListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
