/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package D1;

import android.os.Looper;

/** Preconditions. */
public class l_2 {
    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
