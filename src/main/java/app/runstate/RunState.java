package app.runstate;

/**
 * The one state of the recorder and the player, as the service and its clients pass it: its code
 * crosses the binder (0 STOP, 1 PLAY, 2 PAUSE).
 */
public enum RunState {
    STOP(0),
    PLAY(1),
    PAUSE(2);

    public final int code;

    RunState(int code) {
        this.code = code;
    }

    /** Playing or paused: a recording or a track is open. */
    public boolean isActive() {
        return this != STOP;
    }

    /** Playing, not paused. */
    public boolean isRunning() {
        return this == PLAY;
    }
}
