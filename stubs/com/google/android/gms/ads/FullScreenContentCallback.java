/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.ads;

/** FullScreenContentCallback. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
