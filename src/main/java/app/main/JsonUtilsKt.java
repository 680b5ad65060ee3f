/*
 * JSON helpers that read an optional string and map a JSONArray of objects through a Kotlin
 * function into a list.
 */
package app.main;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class JsonUtilsKt {
    public static boolean enabled;

    /**
     * Returns null only when the key is absent; for a present key, getString is called, so its
     * conversion and exception rules apply.
     */
    public static final String getOptionalString(final String key, final JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        String string;
        if (jsonObject.has(key)) {
            string = jsonObject.getString(key);
        }
        else {
            string = null;
        }
        return string;
    }

    /** Maps every object of the array through the given function. */
    public static final ArrayList mapJsonArray(final JSONArray jsonArray, final Function1 function1) throws JSONException {
        // Sized to the array length up front. Each element must be a JSONObject or getJSONObject
        // throws JSONException, and the results keep the array order.
        final ArrayList list = new ArrayList<>(jsonArray.length());
        for (int length = jsonArray.length(), i = 0; i < length; ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(jsonObject, "this.getJSONObject(i)");
            list.add(function1.invoke(jsonObject));
        }
        return list;
    }
}
