package app.main;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtilsKt {
    public static boolean flag;

    /**
     * Returns null when the key is absent, otherwise the getString value.
     */
    public static final String getOptionalString(final String key, final JSONObject jsonObject) throws JSONException {
        G3.i_2.e(jsonObject, "<this>");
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
    public static final ArrayList mapJsonArray(final JSONArray jsonArray, final F3.l_2 function1) throws JSONException {
        // Every element must be a JSONObject, or getJSONObject throws and the whole mapping is
        // aborted. An empty array yields an empty list.
        final ArrayList list = new ArrayList<>(jsonArray.length());
        for (int length = jsonArray.length(), i = 0; i < length; ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            G3.i_2.d(jsonObject, "this.getJSONObject(i)");
            list.add(function1.c(jsonObject));
        }
        return list;
    }
}
