package controls;

import app.runstate.RunState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The last run state reported by the service, and where a requested state goes.
 */
public class PlayPauseControl {
    public RunState state = RunState.STOP;
    public final Function1<RunState, Unit> onChange;

    public PlayPauseControl(Function1<RunState, Unit> onChange) {
        this.onChange = onChange;
    }
}
