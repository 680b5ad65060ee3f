/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

/** Internal ad error with a code. */
public class GB extends Exception {
    public final int code;

    public GB(String message, int code) {
        super(message);
        this.code = code;
    }
}
