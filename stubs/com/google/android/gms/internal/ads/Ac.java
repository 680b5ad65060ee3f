/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.internal.ads;

/** Client-side flags: all off. */
public class Ac {
    public static final Ac a = new Ac();
    public static final Ac b = new Ac();

    public Object d() {
        return Boolean.FALSE;
    }
}
