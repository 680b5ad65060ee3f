/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.ads;

/** LoadAdError. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
