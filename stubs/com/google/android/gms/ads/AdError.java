/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package com.google.android.gms.ads;

/** AdError: code and message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
