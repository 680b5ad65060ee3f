package app.main;

import org.json.JSONException;
import org.json.JSONObject;

public final class Developer {
    public final String name;
    public final String url;

    public Developer(final JSONObject jsonObject) throws JSONException {
        G3.i_2.e(jsonObject, "obj");
        final String string = jsonObject.getString("name");
        G3.i_2.d(string, "obj.getString(\"name\")");
        // name is required and throws when absent; url stays null when its key is missing.
        final String url = JsonUtilsKt.getOptionalString("url", jsonObject);
        this.name = string;
        this.url = url;
    }
}
