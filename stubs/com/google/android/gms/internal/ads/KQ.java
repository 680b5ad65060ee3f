/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

public class KQ {
    public final String message;
    public final int code;

    public KQ(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
