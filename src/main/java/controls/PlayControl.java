package controls;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import app.recorder.ActionClickListener;
import app.runstate.RunState;

import com.galratec.main.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The record controls of the record tab: the record button (record, or stop while a recording is
 * open), the pause/resume indicator shown while a recording is open, and the elapsed time.
 */
public final class PlayControl extends PlayPauseControl {
    public final MaterialButton recordButton;
    public final View indicator;
    public final TextView time;
    public long elapsed;

    public PlayControl(View container, Function1<RunState, Unit> onChange) {
        super(onChange);
        this.recordButton = container.findViewById(R.id.record_button);
        this.indicator = container.findViewById(R.id.record_pause);
        this.time = container.findViewById(R.id.record_time);
        this.recordButton.setOnClickListener(v -> onChange.invoke(state.isActive() ? RunState.STOP : RunState.PLAY));
        this.indicator.setOnClickListener(new ActionClickListener(1, this));
        updateTime(0L);
    }

    /** Shows elapsed milliseconds as "MM:SS" (or "H:MM:SS"). */
    public final void updateTime(long elapsed) {
        this.elapsed = elapsed;
        this.time.setText(DateUtils.formatElapsedTime(elapsed / 1000));
    }
}
