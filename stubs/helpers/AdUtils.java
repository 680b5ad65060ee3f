// A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in
// app/bridge use; nothing in the app creates one.
package helpers;

import android.content.Context;
import android.content.pm.PackageManager;

public class AdUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
