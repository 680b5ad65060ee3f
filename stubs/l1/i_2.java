/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package l1;

import android.util.Log;

/** Logger. */
public class i_2 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
