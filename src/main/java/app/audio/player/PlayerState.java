package app.audio.player;

import dispatch.Dispatcher;

/**
 * The player's last reported state, kept on the main thread so a client that connects later can be
 * brought up to date: the loaded track, the play flag, and the position with its seek count.
 */
public final class PlayerState {
    public final Dispatcher player;
    public EffectPipeline effects;
    public boolean playing;
    public long position;
    public int seekCount;

    public PlayerState(Dispatcher dispatcher) {
        this.player = dispatcher;
    }
}
