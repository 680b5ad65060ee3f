/*
 * Hands the stored string, a record's JSON or null, to the service's setConfig.
 * PlaybackHub.sendItem builds it and queues it.
 */
package app.playback.bridge;

import android.os.IInterface;
import android.os.RemoteException;
import app.audioservice.IAudioService;
import app.serviceconnector.ServiceCallable;
import org.json.JSONException;

public final class TitleAction implements ServiceCallable {
    public final String title;

    public TitleAction(String str) {
        this.title = str;
    }

    @Override
    public final void apply(IInterface iInterface) throws RemoteException, JSONException {
        ((IAudioService) iInterface).setConfig(this.title);
    }
}
