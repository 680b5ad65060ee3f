package tracks;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.audio.player.EffectPipeline;
import app.audioservice.AudioServiceListener;
import audioservice.ServiceComponents;
import dispatch.Dispatcher;

/**
 * Passes the playback state of the loaded record on to every registered client. Runs on the main
 * thread.
 */
public final class TrackListener implements Dispatcher {
    public final ServiceComponents components;

    public TrackListener(ServiceComponents components) {
        this.components = components;
    }

    interface Event {
        void sendTo(AudioServiceListener listener) throws RemoteException;
    }

    final void broadcast(Event event) {
        RemoteCallbackList<AudioServiceListener> callbacks = components.activeConnectionsTracker.d;
        int count = callbacks.beginBroadcast();
        for (int index = 0; index < count; index++) {
            // A client that fails is skipped; the others still hear of the event.
            try {
                event.sendTo(callbacks.getBroadcastItem(index));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    @Override
    public final void setEffects(final EffectPipeline track) {
        final String json = track != null && track.record != null ? track.record.toJson().toString() : null;
        final long durationMs = track != null ? track.durationMs : 0L;
        broadcast(listener -> listener.onTrackLoaded(durationMs, json));
    }

    @Override
    public final void seekTo(final boolean playing) {
        broadcast(listener -> listener.onShuffleChanged(playing));
    }

    @Override
    public final void restore(final int index, final long position, boolean forced) {
        broadcast(listener -> listener.onPositionChanged(index, position));
    }

    @Override
    public final void onError(final String message, final int code) {
        broadcast(listener -> listener.onTrackChanged(code, 0, message));
    }
}
