/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Crash reporter. */
public class ni {
    public static ni a(Context context) {
        return new ni();
    }

    public void b(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
