/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.ads;

/** AdRequest. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** AdRequest.Builder. */
    public static class Builder {
    }
}
