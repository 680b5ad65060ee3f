/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

public class Fq {
    public final int code;
    public final result.SuccessValue value;

    public Fq(int code, result.SuccessValue value) {
        this.code = code;
        this.value = value;
    }
}
