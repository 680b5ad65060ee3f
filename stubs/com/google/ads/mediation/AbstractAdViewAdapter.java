/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
