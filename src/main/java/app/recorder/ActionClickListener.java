/*
 * Routes one click to one of three actions chosen by kind. Kind 0 fires a RecordScreen's
 * stateListener. Kind 1 asks a PlayPauseControl to flip between play and pause. Any other kind
 * asks a SeekControl to jump five seconds back. Each branch only reports the new value through the
 * control's onChange and does not write it back into the control.
 */
package app.recorder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import controls.PlayPauseControl;
import app.runstate.RunState;
import seek.SeekControl;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. target must be of the class that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecordScreen this$0 = (RecordScreen) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.stateListener.invoke();
                return;
            case 1:
                PlayPauseControl control = (PlayPauseControl) this.target;
                Intrinsics.checkNotNullParameter(control, "this$0");
                // Only PAUSE becomes PLAY. Every other state, including PLAY, becomes PAUSE.
                RunState runState2 = control.state == RunState.PAUSE ? RunState.PLAY : RunState.PAUSE;
                control.onChange.invoke(runState2);
                return;
            default:
                SeekControl seekControl = (SeekControl) this.target;
                Intrinsics.checkNotNullParameter(seekControl, "this$0");
                // Seek back five seconds, clamped to the track bounds
                long it = seekControl.position - 5000;
                long j = seekControl.duration;
                // The bounds are the smaller and larger of 0 and duration, so the range stays
                // ordered even for a negative duration. Example: position 3000 and duration 60000
                // give -2000, which is raised to 0. Position 10000 gives 5000, which is inside the
                // bounds and passes unchanged.
                long coerceAtMost = Math.min(0L, j);
                long coerceAtLeast = Math.max(0L, j);
                Long valueOf = Long.valueOf(it < coerceAtMost ? coerceAtMost : it > coerceAtLeast ? coerceAtLeast : it);
                seekControl.onChange.invoke(valueOf);
                return;
        }
    }
}
