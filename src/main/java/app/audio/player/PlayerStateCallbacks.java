package app.audio.player;

import recorder.Worker;

/**
 * Player callbacks on the main thread: each is kept in the player state (for clients that connect
 * later) and passed to its dispatcher. A record player that failed is replaced by the empty player.
 */
public final class PlayerStateCallbacks implements PlayerCallbacks {
    public final PlaybackManager a;
    public final PlayerState b;

    public PlayerStateCallbacks(PlaybackManager manager, PlayerState state) {
        this.a = manager;
        this.b = state;
    }

    @Override
    public final void onError(String message, int code) {
        b.player.onError(message, code);
    }

    @Override
    public final void onWorkerStateChanged(Worker worker, boolean playing, int state) {
        b.playing = playing;
        b.player.seekTo(playing);
    }

    @Override
    public final void onPosition(int seekCount, long position, boolean forced) {
        b.seekCount = seekCount;
        b.position = position;
        b.player.restore(seekCount, position, forced);
    }

    @Override
    public final void onEvent(EffectPipeline event) {
        b.effects = event;
        b.player.setEffects(event);
        // A failed record player keeps asking to be pumped; the empty player takes its place.
        if (event == null && a.player instanceof RecordPlayer && ((RecordPlayer) a.player).state == -1) {
            a.setRecord(null, false);
        }
    }
}
