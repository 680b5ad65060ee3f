package seek;

import android.view.View;

import app.recorder.ActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The position and duration of the open track, in milliseconds, as last reported; the back button
 * asks onChange for a position five seconds earlier.
 */
public final class SeekControl {
    public long position;
    public long duration;
    public final Function1<Long, Unit> onChange;

    public SeekControl(View backButton, Function1<Long, Unit> onChange) {
        this.onChange = onChange;
        backButton.setOnClickListener(new ActionClickListener(2, this));
    }
}
