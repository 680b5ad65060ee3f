package controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An on/off value as the service last reported it; a tap asks onChange for the opposite.
 */
public class ToggleControl {
    public boolean checked;
    public final Function1<Boolean, Unit> onChange;

    public ToggleControl(Function1<Boolean, Unit> onChange) {
        this.onChange = onChange;
    }
}
