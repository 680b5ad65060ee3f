/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package a1;

import android.content.Context;

/** AdSize. */
public class g_2 {
    public final int width;

    public g_2(int width) {
        this.width = width;
    }

    /** The anchored adaptive banner size for a width in dp. */
    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp);
    }
}
