package app.view.compat;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

/**
 * ImageButton that remembers the visibility last set through {@link #setVisibility(int)},
 * while {@link #setVisibilityInternal(int, boolean)} can change the visibility without
 * recording it.
 */
@SuppressLint("AppCompatCustomView")
public class TrackedImageButton extends ImageButton {

    /**
     * Written only by setVisibility or by setVisibilityInternal with external true. It is 0
     * (View.VISIBLE) until then.
     */
    public int userSetVisibility;

    /**
     * Sets the visibility; it is recorded as the user-set visibility only when
     * {@code external} is true.
     */
    public final void setVisibilityInternal(int visibility, boolean external) {
        // This calls super directly because this.setVisibility is overridden to call back here and
        // would recurse.
        super.setVisibility(visibility);
        if (external) {
            userSetVisibility = visibility;
        }
    }

    /**
     * Returns the last visibility value that was recorded as user-set.
     */
    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    protected TrackedImageButton() {
        super(null);
    }
}
