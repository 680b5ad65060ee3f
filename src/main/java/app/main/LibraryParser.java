/*
 * Turns one library object from the license index JSON into a LibraryEntry, resolving numeric
 * references against lookup lists given at construction. n is a required string, i and lh are
 * optional strings, l is a required index into the license keys, w is an optional index into
 * websites, and d is an optional array of indices into developers. The resolved license key must
 * then be present in LicensesDialog.licenses.
 */
package app.main;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LibraryParser extends Lambda implements Function1
{
    public final List<String> licenseKeys;
    public final List<String> websites;
    public final List<Developer> developers;

    public LibraryParser(final ArrayList licenseKeys, final ArrayList websites, final ArrayList developers) {
        super(1);
        this.licenseKeys = licenseKeys;
        this.websites = websites;
        this.developers = developers;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            final JSONObject jsonObject = (JSONObject) o;
            Intrinsics.checkNotNullParameter(jsonObject, "j");
            final String string = jsonObject.getString("n");
            Intrinsics.checkNotNullExpressionValue(string, "j.getString(\"n\")");
            final String optionalString = JsonUtilsKt.getOptionalString("i", jsonObject);
            // getInt throws JSONException when l is missing, so every library needs a license
            // index.
            final Integer value = Integer.valueOf(jsonObject.getInt("l"));
            String e;
            if (value != null) {
                // Example: with the license key list [MIT, BSD_3], l = 1 gives BSD_3. An index
                // outside the list throws IndexOutOfBoundsException.
                e = this.licenseKeys.get((int) value);
            }
            else {
                e = null;
            }
            // A key the licenses map lacks gives null, and checkNotNull then throws, so every key
            // must be one of the six registered there.
            final Object value2 = LicensesDialog.licenses.get(e);
            Intrinsics.checkNotNull(value2);
            final License license = (License) value2;
            final String optionalString2 = JsonUtilsKt.getOptionalString("lh", jsonObject);
            Integer value3;
            if (jsonObject.has("w")) {
                value3 = jsonObject.getInt("w");
            }
            else {
                value3 = null;
            }
            String a;
            if (value3 != null) {
                a = this.websites.get((int) value3);
            }
            else {
                a = null;
            }
            JSONArray jsonArray;
            if (jsonObject.has("d")) {
                jsonArray = jsonObject.getJSONArray("d");
            }
            else {
                jsonArray = null;
            }
            ArrayList list;
            if (jsonArray != null) {
                list = new ArrayList<>(jsonArray.length());
                for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                    // Example: d = [0, 2] picks the first and third parsed developers, in that
                    // order.
                    final int int1 = jsonArray.getInt(i);
                    list.add((Developer) this.developers.get(int1));
                }
            }
            else {
                list = null;
            }
            return new LibraryEntry(string, optionalString, license, optionalString2, a, list);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
