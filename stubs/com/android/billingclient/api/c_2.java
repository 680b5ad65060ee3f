// A plain stand-in of the Google Play Billing library (reads a service reply) for this build.
package com.android.billingclient.api;

import android.os.Bundle;

import app.bridge.ResponseHolder;

public final class c_2 {
    /** The reply's result with a logging reason; OK comes back as b_2.k itself. */
    public static ResponseHolder a(Bundle reply, String method) {
        if (reply == null) {
            return new ResponseHolder(b_2.j, 54);
        }
        int code = reply.getInt("RESPONSE_CODE", 6);
        return code == 0 ? new ResponseHolder(b_2.k, 1) : new ResponseHolder(new BillingResult(code, method + " failed"), 23);
    }
}
