/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.ads;

import android.content.Context;

/** AdSize. */
public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    /** The anchored adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
