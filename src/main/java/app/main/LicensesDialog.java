package app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LicensesDialog {
    /**
     * Maps the license keys used in index.json to License objects. LinkedHashMap keeps insertion
     * order.
     */
    public static final LinkedHashMap licenses;

    static {
        final AssetLicense assetLicense = new AssetLicense("Apache License, Version 2.0", "apache_2_0.txt");
        final AssetLicense assetLicense2 = new AssetLicense("The 3-Clause BSD License", "bsd_3.txt");
        final License sdkLicense = new License() {
            @Override
            public String getName() {
                return "Android Software Development Kit License";
            }

            @Override
            public String readText(final Activity activity) {
                // For the two SDK licenses the shown text is a link rather than a file read from
                // assets.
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
        // The capacity comes from E3.a_2.c(4), one slot for each of the four pairs below.
        licenses = new LinkedHashMap(E3.a_2.c(4));
        // These keys must match the strings in the index.json licenses array, since LibraryParser
        // looks them up in this map.
        final v3.b_2[] array = {new v3.b_2("APACHE_2_0", assetLicense), new v3.b_2("BSD_3", assetLicense2), new v3.b_2("ASDKL", sdkLicense), new v3.b_2("PLAYCORE", playCoreLicense)};
        final LinkedHashMap licenses2 = LicensesDialog.licenses;
        for (int length = array.length, i = 0; i < length; ++i) {
            final v3.b_2 pair = array[i];
            licenses2.put(pair.f, pair.g);
        }
    }

    /** Shows the list of bundled libraries read from the assets. */
    public static final void showLicenses(final Activity activity) {
        try {
            G3.i_2.e(activity, "context");
            // index.json must contain devs, websites, licenses and libraries arrays; a missing one
            // throws JSONException.
            final InputStream open = activity.getAssets().open("licenses/index.json");
            G3.i_2.d(open, "context.assets.open(\"licenses/index.json\")");
            final InputStreamReader inputStreamReader = new InputStreamReader(open, M3.a_2.a);
            BufferedReader bufferedReader;
            if ((Object) inputStreamReader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) inputStreamReader;
            }
            else {
                bufferedReader = new BufferedReader(inputStreamReader, 8192);
            }
            String h;
            try {
                h = D3.d_2.h(bufferedReader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes the reader with the failure attached and rethrows; on success it is
                    // closed below.
                    D3.a_2.a(bufferedReader, e);
                }
            }
            D3.a_2.a(bufferedReader, null);
            final JSONObject json = new JSONObject(h);
            final JSONArray jsonArray = json.getJSONArray("devs");
            G3.i_2.d(jsonArray, "obj.getJSONArray(\"devs\")");
            final ArrayList<Developer> developers = new ArrayList<>(jsonArray.length());
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                G3.i_2.d(jsonObject, "this.getJSONObject(i)");
                developers.add(new Developer(jsonObject));
            }
            // Libraries refer to the developer, website and license lists by position, so their
            // order must match the index values in the file.
            final JSONArray websiteArray = json.getJSONArray("websites");
            G3.i_2.d(websiteArray, "obj.getJSONArray(\"websites\")");
            final ArrayList<String> websites = new ArrayList<String>(websiteArray.length());
            for (int length2 = websiteArray.length(), j = 0; j < length2; ++j) {
                websites.add(websiteArray.getString(j));
            }
            final JSONArray licenseArray = json.getJSONArray("licenses");
            G3.i_2.d(licenseArray, "obj.getJSONArray(\"licenses\")");
            final ArrayList<String> list = new ArrayList<String>(licenseArray.length());
            for (int length3 = licenseArray.length(), k = 0; k < length3; ++k) {
                list.add(licenseArray.getString(k));
            }
            final JSONArray libraryArray = json.getJSONArray("libraries");
            G3.i_2.d(libraryArray, "obj.getJSONArray(\"libraries\")");
            // Each library is parsed against the three lookup lists. One bad entry aborts the
            // whole dialog.
            final ArrayList mapJsonArray = JsonUtilsKt.mapJsonArray(libraryArray, new LibraryParser(list, websites, developers));
            // Names keep the library order, so an item's position equals its index in
            // mapJsonArray, which LicenseDialogListener uses.
            final ArrayList<String> names = new ArrayList<>(w3.g_2.g(mapJsonArray));
            for (Object o : mapJsonArray) {
                names.add(((LibraryEntry) o).name);
            }
            final String[] array = names.toArray(new String[0]);
            final j2.b_2 builder = new j2.b_2(activity);
            final AlertController.b_2 a = builder.a;
            a.d = a.a.getText(2131755098);
            final LicenseDialogListener licenseDialogListener = new LicenseDialogListener(mapJsonArray, activity);
            a.m = (CharSequence[]) array;
            // The clicked item's index is passed to LicenseDialogListener.
            a.o = licenseDialogListener;
            builder.b(2131755046, new CancelListener());
            builder.a().show();
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException and JSONException leave here unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    /** Shows "label:\nvalue" in the given row, or hides the row when there is no value. */
    @SuppressLint({"SetTextI18n"})
    public static final void setRowText(final View view, final int n, final String s, final String s2) {
        final TextView textView = (TextView) view.findViewById(n);
        // A null value hides the row (8 is View.GONE), while an empty string still shows the
        // label. For example, "Website" and "x" give "Website:\nx".
        if (s2 == null) {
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

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
