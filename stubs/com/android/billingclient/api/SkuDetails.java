// A plain stand-in of the Google Play Billing library (SkuDetails) for this build.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    /** The product's details as the store sent them. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The product type, e.g. "inapp". */
    public final String a() {
        return b.optString("type");
    }
}
