/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Flag registry. */
public class Rb {
    public static final Object S9 = "init_on_bg_thread";

    public static void a(Context context) {
    }
}
