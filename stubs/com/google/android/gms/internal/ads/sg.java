/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.internal.ads;

/** Mediation adapter creator handed to the settings service. */
public class sg {
}
