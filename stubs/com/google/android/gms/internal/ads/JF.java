/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

/** Network info snapshot. */
public class JF {
    public final String networkOperator;
    public final int networkType;
    public final Object deviceInfo;
    public final int phoneType;
    public final boolean metered;
    public final int detailedState;

    public JF(String networkOperator, int networkType, Object deviceInfo, int phoneType, boolean metered, int detailedState) {
        this.networkOperator = networkOperator;
        this.networkType = networkType;
        this.deviceInfo = deviceInfo;
        this.phoneType = phoneType;
        this.metered = metered;
        this.detailedState = detailedState;
    }
}
