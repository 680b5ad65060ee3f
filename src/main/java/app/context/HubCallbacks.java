package app.context;

import app.audio.player.EffectPipeline;
import app.runstate.RunState;

/**
 * The player callbacks of one hub subscriber (PlaybackHub.player). The bridge's actions call the
 * first set of methods; each forwards to the on* method the screens override. Every method does
 * nothing by default.
 */
public class HubCallbacks {
    public HubCallbacks(int kind) {
    }

    public void setRecordingState(RunState state) {
        onStateChanged(state);
    }

    public void seekTo(long positionMs) {
        onElapsed(positionMs);
    }

    public void seekToIndex(int index, long positionMs) {
        onPositionChanged(index, positionMs);
    }

    public void setShuffle(boolean enabled) {
        onShuffleChanged(enabled);
    }

    public void setSpeed(float level) {
        onLevel(level);
    }

    public void setPayload(int owner, int tag, int key, String value) {
        onValue(owner, tag, key, value);
    }

    public void open(String message) {
        onError(message);
    }

    public void setEqualizer(EffectPipeline track) {
        onTrackChanged(track);
    }

    /** The service is bound (again): every screen's name for that event is called. */
    public void quit() {
        onServiceConnected();
        onReconnected();
        onStarted();
    }

    /** The service went away. */
    public void stop() {
    }

    public void onStateChanged(RunState state) {
    }

    public void onElapsed(long elapsedMs) {
    }

    public void onPositionChanged(int index, long positionMs) {
    }

    public void onShuffleChanged(boolean enabled) {
    }

    public void onLevel(float level) {
    }

    public void onValue(int owner, int tag, int key, String value) {
    }

    public void onError(String message) {
    }

    public void onAdFreeChanged(boolean adFree) {
    }

    public void onTrackChanged(EffectPipeline track) {
    }

    public void onServiceConnected() {
    }

    public void onReconnected() {
    }

    public void onStarted() {
    }

    /** The list of records changed. */
    public void onUpdated() {
    }
}
