/*
 * Offers static helpers for colors, namely scaling or blending alpha and resolving a theme
 * attribute, plus a check that combines a runtime permission with its app op.
 */
package app.bridge;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.view.View;

import androidx.core.util.ObjectsCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.app.AppOpsManagerCompat;
import support.Marker;
import com.google.android.material.resources.MaterialAttributes;

public final class ContextUtils implements Marker {
    public static boolean initialized;

    /**
     * Multiplies the color's own alpha by alpha/255 in integer math: a color alpha of 200 with
     * alpha 128 gives 25600 / 255 = 100.
     */
    public static int withAlpha(final int color, final int alpha) {
        final int colorAlpha = Color.alpha(color);
        return ColorUtils.setAlphaComponent(color, colorAlpha * alpha / 255);
    }

    /**
     * Throws if the attribute does not resolve, naming the view's class in that report.
     */
    public static int resolveThemeColor(final View view, final int attr) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Scales the overlay's alpha by ratio and rounds it, then composites the overlay over the
     * background: alpha 255 with ratio 0.5 gives 127.5, which rounds to 128.
     */
    public static int blendColor(final float ratio, final int backgroundColor, final int overlayColor) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * ratio)), backgroundColor);
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied
    public static int checkPermissionGranted(Context context, String permission) {
        String op;
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int permissionResult = context.checkPermission(permission, myPid, myUid);
        // A denied runtime permission ends the check before any app op is consulted.
        if (permissionResult == -1) {
            return -1;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 23) {
            op = AppOpsManagerCompat.permissionToOp(permission);
        } else {
            op = null;
        }
        // No app op, which is always the case below API 23, means the runtime grant alone decides.
        if (op == null) {
            return 0;
        }
        // Without a package name, the first package sharing this uid is used; if there are none at
        // all, the permission counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        int mode = 1;
        if (currentUid == myUid && ObjectsCompat.equals(currentPackageName, packageName)) {
            // On API 29 and above the op is checked for the calling uid and, if that allows it
            // (0), again for this app's own uid and op package; API 23 to 28 note a proxy op
            // instead.
            if (sdk >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                mode = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = appOpsManager.checkOpNoThrow(op, myUid, context.getOpPackageName());
                }
            } else if (sdk >= 23) {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
            }
        } else if (sdk >= 23) {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
        }
        // Any mode other than 0 reports -2.
        if (mode != 0) {
            return -2;
        }
        return 0;
    }

}
