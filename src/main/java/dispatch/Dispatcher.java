package dispatch;

import app.audio.player.EffectPipeline;

/**
 * Receives the player's state on the main thread and passes it on to the connected clients.
 */
public interface Dispatcher {
    /** The loaded track, or null when none is loaded. */
    void setEffects(EffectPipeline track);

    /** Whether the player plays. */
    void seekTo(boolean playing);

    /** The position in ms; index counts the seeks, forced marks a report after a seek or load. */
    void restore(int index, long position, boolean forced);

    /** A playback error; code is -1. */
    void onError(String message, int code);
}
