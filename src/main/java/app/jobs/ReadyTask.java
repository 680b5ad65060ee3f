package app.jobs;

import app.playback.bridge.AudioServiceHub;
import app.playback.bridge.PlaybackHub;
import kotlin.Unit;

/**
 * Posted from the service listener's onReady (kind 1), which the service sends when its list of
 * records changed: every subscriber's onUpdated runs.
 */
public final class ReadyTask implements Runnable {
    public final AudioServiceHub hub;

    public ReadyTask(int kind, AudioServiceHub hub) {
        this.hub = hub;
    }

    @Override
    public final void run() {
        this.hub.serviceGetter.notifyCallbacks((PlaybackHub subscriber) -> {
            subscriber.player.onUpdated();
            return Unit.INSTANCE;
        });
    }
}
