/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Interstitial loader. */
public class Df {
    public Df(Context context, String adUnitId) {
    }

    /** Loads with no ads available: nothing is delivered. */
    public void f(Object request, Object callback) {
    }
}
