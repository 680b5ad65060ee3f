// A plain stand-in of the Google Play Billing library (Purchase) for this build.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final JSONObject json;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public final List<String> getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    /** 1 is PURCHASED, 2 is PENDING. */
    public final int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public final boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public final String getPurchaseToken() {
        return json.optString("purchaseToken");
    }
}
