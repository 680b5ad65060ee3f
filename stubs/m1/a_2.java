/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package m1;

import android.app.Activity;
import android.content.Context;

/** InterstitialAd. The stand-in has no ads: every load reports no fill. */
public abstract class a_2 {
    /** load(context, adUnitId, request, callback). */
    public static void b(Context context, String adUnitId, a1.f_2 request, b_2 callback) {
        callback.m(new a1.k_2(3, "No fill."));
    }

    /** setFullScreenContentCallback. */
    public abstract void c(O3.h_2 callback);

    /** show. */
    public abstract void e(Activity activity);
}
