/*
 * Opens the app's private SharedPreferences file, named after the package with an
 * .AdConsentPreferences suffix.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".AdConsentPreferences", 0);
    }
}
