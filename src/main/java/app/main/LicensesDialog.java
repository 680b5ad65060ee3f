/*
 * Registers the known licenses by key and shows the library license browser. The static map links
 * the keys used in the asset index to License objects: four read text from asset files, and two
 * return a web address as their text. showLicenses reads licenses/index.json and builds lookup
 * lists of developers, websites and license keys. It then parses each library through
 * LibraryParser against those lists and shows the names in a list dialog whose taps go to
 * LicenseDialogListener. setRowText fills or hides optional rows in the detail view.
 */
package app.main;

import com.galratec.main.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LicensesDialog {
    /**
     * Insertion-ordered map from index key to License, filled once when the class loads.
     * LibraryParser requires every library's license key to be in it.
     */
    public static final LinkedHashMap licenses;

    static {
        final AssetLicense assetLicense = new AssetLicense("Apache License, Version 2.0", "apache_2_0.txt");
        final AssetLicense assetLicense2 = new AssetLicense("The 3-Clause BSD License", "bsd_3.txt");
        final AssetLicense lgplLicense = new AssetLicense("GNU Lesser General Public License, Version 2.1", "lgpl_2_1.txt");
        final AssetLicense mitLicense = new AssetLicense("MIT License", "mit.txt");
        // readText returns a URL string rather than license text, and the detail view shows that
        // string under the License heading.
        final License sdkLicense = new License() {
            @Override
            public String getName() {
                return "Android Software Development Kit License";
            }

            @Override
            public String readText(final Activity activity) {
                return "https://developer.android.com/studio/terms.html";
            }
        };
        final License playCoreLicense = new License() {
            @Override
            public String getName() {
                return "Play Core Software Development Kit Terms of Service";
            }

            @Override
            public String readText(final Activity activity) {
                return "https://developer.android.com/guide/playcore/license";
            }
        };
        // The capacity comes from mapCapacity(6), one slot for each of the six pairs below.
        licenses = new LinkedHashMap(MapsKt.mapCapacity(6));
        final Pair[] array = {new Pair("APACHE_2_0", assetLicense), new Pair("BSD_3", assetLicense2), new Pair("ASDKL", sdkLicense), new Pair("PLAYCORE", playCoreLicense), new Pair("LGPL_2_1", lgplLicense), new Pair("MIT", mitLicense)};
        final LinkedHashMap licenses2 = LicensesDialog.licenses;
        // Iteration follows the array order, from APACHE_2_0 first to MIT last; a repeated key
        // would replace the earlier value.
        for (int length = array.length, i = 0; i < length; ++i) {
            final Pair pair = array[i];
            licenses2.put(pair.getFirst(), pair.getSecond());
        }
    }

    /** Shows the list of bundled libraries read from the assets. */
    public static final void showLicenses(final Activity activity) {
        // Checked exceptions from reading assets or parsing JSON are rethrown unwrapped by the
        // catch at the end, so callers can get IOException or JSONException even though no throws
        // clause is declared.
        try {
            Intrinsics.checkNotNullParameter(activity, "context");
            final InputStream open = activity.getAssets().open("licenses/index.json");
            Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"licenses/index.json\")");
            final InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
            BufferedReader bufferedReader;
            // This test is never true for an InputStreamReader, so the stream is always wrapped in
            // an 8192-char BufferedReader.
            if ((Object) inputStreamReader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) inputStreamReader;
            }
            else {
                bufferedReader = new BufferedReader(inputStreamReader, 8192);
            }
            String h;
            try {
                h = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, e);
                }
            }
            CloseableKt.closeFinally(bufferedReader, null);
            // The index must be an object with devs, websites, licenses and libraries arrays;
            // getJSONArray throws JSONException when any of them is missing.
            final JSONObject json = new JSONObject(h);
            final JSONArray jsonArray = json.getJSONArray("devs");
            Intrinsics.checkNotNullExpressionValue(jsonArray, "obj.getJSONArray(\"devs\")");
            // List order matters here, because libraries refer to developers, websites and license
            // keys by their position.
            final ArrayList<Developer> developers = new ArrayList<>(jsonArray.length());
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "this.getJSONObject(i)");
                developers.add(new Developer(jsonObject));
            }
            final JSONArray websiteArray = json.getJSONArray("websites");
            Intrinsics.checkNotNullExpressionValue(websiteArray, "obj.getJSONArray(\"websites\")");
            final ArrayList<String> websites = new ArrayList<String>(websiteArray.length());
            for (int length2 = websiteArray.length(), j = 0; j < length2; ++j) {
                websites.add(websiteArray.getString(j));
            }
            final JSONArray licenseArray = json.getJSONArray("licenses");
            Intrinsics.checkNotNullExpressionValue(licenseArray, "obj.getJSONArray(\"licenses\")");
            final ArrayList<String> list = new ArrayList<String>(licenseArray.length());
            for (int length3 = licenseArray.length(), k = 0; k < length3; ++k) {
                list.add(licenseArray.getString(k));
            }
            final JSONArray libraryArray = json.getJSONArray("libraries");
            Intrinsics.checkNotNullExpressionValue(libraryArray, "obj.getJSONArray(\"libraries\")");
            // All three lookup lists must be filled before this call, because LibraryParser
            // resolves each library's indices against them.
            final ArrayList mapJsonArray = JsonUtilsKt.mapJsonArray(libraryArray, new LibraryParser(list, websites, developers));
            // mapJsonArray is a collection, so its size is used here; the default of 10 applies
            // only to other iterables.
            final ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mapJsonArray, 10));
            for (Object o : mapJsonArray) {
                names.add(((LibraryEntry) o).name);
            }
            // The names keep library order, so the position the item listener receives is also the
            // index of that entry in mapJsonArray.
            final String[] array = names.toArray(new String[0]);
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(R.string.licenses_title);
            final LicenseDialogListener licenseDialogListener = new LicenseDialogListener(mapJsonArray, activity);
            builder.setItems((CharSequence[]) array, licenseDialogListener);
            builder.setNegativeButton(R.string.cancel, new CancelListener());
            builder.create().show();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /** Shows "label:\nvalue" in the given row, or hides the row when there is no value. */
    @SuppressLint({"SetTextI18n"})
    public static final void setRowText(final View view, final int n, final String s, final String s2) {
        final TextView textView = (TextView) view.findViewById(n);
        if (s2 == null) {
            // 8 is View.GONE, so a hidden row takes no layout space and keeps whatever text it
            // already had.
            textView.setVisibility(8);
        }
        else {
            final StringBuilder sb = new StringBuilder();
            sb.append(s);
            sb.append(":\n");
            sb.append(s2);
            textView.setText(sb.toString());
        }
    }

    /**
     * The generic cast is erased at runtime, so the original Throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
