/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.internal.ads;

public class B0_2 {
    public static String b(String a, String b) {
        return a + b;
    }
}
