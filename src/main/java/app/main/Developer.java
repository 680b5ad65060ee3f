/*
 * Holds one developer parsed from JSON. A missing name throws JSONException, while url stays null
 * unless the object has a url key.
 */
package app.main;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Developer {
    public final String name;
    public final String url;

    public Developer(final JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "obj");
        final String string = jsonObject.getString("name");
        Intrinsics.checkNotNullExpressionValue(string, "obj.getString(\"name\")");
        final String url = JsonUtilsKt.getOptionalString("url", jsonObject);
        this.name = string;
        this.url = url;
    }
}
