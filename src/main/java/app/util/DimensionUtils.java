package app.util;

import android.content.Context;

public final class DimensionUtils {
    /** Pixels in n dp at the screen density, unrounded. */
    public static float pxPerDp(Context context, int n) {
        return context.getResources().getDisplayMetrics().density * n;
    }
}
