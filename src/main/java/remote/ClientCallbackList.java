package remote;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.audioservice.AudioServiceListener;
import audioservice.ActiveConnectionsTracker;
import power.Killable;

/**
 * The registered client listeners, each with the cookie it was registered with. A client that
 * dies counts as no longer active.
 */
public final class ClientCallbackList extends RemoteCallbackList<AudioServiceListener> implements Killable {
    public final ActiveConnectionsTracker tracker;

    public ClientCallbackList(ActiveConnectionsTracker tracker) {
        this.tracker = tracker;
    }

    /** One event for one client. */
    public interface Event {
        void sendTo(AudioServiceListener listener) throws RemoteException;
    }

    /** Sends event to every registered client; a client that fails is skipped. */
    public final void sendToAll(Event event) {
        int count = beginBroadcast();
        for (int index = 0; index < count; index++) {
            try {
                event.sendTo(getBroadcastItem(index));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        finishBroadcast();
    }

    @Override
    public final void onCallbackDied(AudioServiceListener listener, final Object cookie) {
        // Called on a binder thread; the tracker is only touched on the main thread.
        tracker.scheduler.execute(new Runnable() {
            @Override
            public void run() {
                tracker.setActive(cookie, false);
            }
        });
    }
}
