/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

/** Native ad assets. */
public class fu {
    public int a;
    public String customTemplateId;
    public String omidPartnerName;
    public double rating;
    public final HashMap<String, String> strings = new HashMap<>();

    public synchronized void i(String id) {
        customTemplateId = id;
    }

    public synchronized void r(String name) {
        omidPartnerName = name;
    }

    public synchronized int D() {
        return a;
    }

    public synchronized String a() {
        return customTemplateId;
    }

    public synchronized void t(double value) {
        rating = value;
    }

    public synchronized void u(String key, String value) {
        if (value == null) {
            strings.remove(key);
        } else {
            strings.put(key, value);
        }
    }
}
