// A plain stand-in of the Google Play Billing library internals (its immutable map) for this build.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;

public final class q_2 {
    private final HashMap<Object, Object> map = new HashMap<>();

    /** Builds a map from count key/value pairs laid out one after the other in entries. */
    public static q_2 a(int count, Object[] entries, Object unused) {
        q_2 result = new q_2();
        for (int i = 0; i < count; i++) {
            result.map.put(entries[2 * i], entries[2 * i + 1]);
        }
        return result;
    }

    public final Object get(Object key) {
        return map.get(key);
    }
}
