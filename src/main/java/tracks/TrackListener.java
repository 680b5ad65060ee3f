/*
 * Turns each dispatcher call into one broadcast to activeConnectionsTracker's clients, mapping
 * setEffects to onTrackLoaded, seekTo to onShuffleChanged, restore to onPositionChanged and
 * onError to onTrackChanged.
 */
package tracks;

import app.audio.player.EffectPipeline;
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

    @Override
    public final void setEffects(final EffectPipeline track) {
        // With no pipeline or no record, clients get a null JSON string and a duration of 0.
        final String json = track != null && track.record != null ? track.record.toJson().toString() : null;
        final long durationMs = track != null ? track.durationMs : 0L;
        components.activeConnectionsTracker.clients.sendToAll(
                listener -> listener.onTrackLoaded(durationMs, json));
    }

    @Override
    public final void seekTo(final boolean playing) {
        components.activeConnectionsTracker.clients.sendToAll(
                listener -> listener.onShuffleChanged(playing));
    }

    @Override
    public final void restore(final int index, final long position, boolean forced) {
        // The forced flag is not passed on; clients get only the index and position.
        components.activeConnectionsTracker.clients.sendToAll(
                listener -> listener.onPositionChanged(index, position));
    }

    @Override
    public final void onError(final String message, final int code) {
        // The code and message go out as onTrackChanged, with 0 as its middle argument.
        components.activeConnectionsTracker.clients.sendToAll(
                listener -> listener.onTrackChanged(code, 0, message));
    }
}
