package display;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to whole pixels for a context's display.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /**
     * Rounds to the nearest pixel, so 8 dp at a density of 2.625 gives 21.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
