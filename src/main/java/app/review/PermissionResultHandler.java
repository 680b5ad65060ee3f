/*
 * Wraps another permission listener to react when one given permission is denied. For each denied
 * result that matches the permission id, it registers a PermissionRequestRemover under the request
 * key. It then shows a non-cancelable dialog whose settings button opens the app-details screen,
 * using that same key as the request code. The wrapped listener receives the original result after
 * the scan, whether or not any dialog was shown.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

import app.recorder.DispatchRunnable;
import app.recorder.PermissionResultListener;
import app.runtime.CallbackRegistry;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;

import com.galratec.main.R;

public final class PermissionResultHandler implements CallbackRegistry.PermissionListener {
    public final String $permissionId;
    public final PermissionRequestCodes this$0;
    public final Activity $activity;
    public final CallbackRegistry $requestsHandler;
    /**
     * Serves both as the registry key for the remover and as the request code for the settings
     * activity.
     */
    public final int $requestKey;
    /**
     * String resource shown as the dialog's message.
     */
    public final int $messageId;
    public final Runnable $onRecheck;
    public final CallbackRegistry.PermissionListener $forward;

    public PermissionResultHandler(String permissionId, PermissionRequestCodes permissionRequestCodes, AppCompatActivity activity, CallbackRegistry callbackRegistry, int requestKey, int messageId, DispatchRunnable dispatchRunnable, PermissionResultListener permissionResultListener) {
        this.$permissionId = permissionId;
        this.this$0 = permissionRequestCodes;
        this.$activity = activity;
        this.$requestsHandler = callbackRegistry;
        this.$requestKey = requestKey;
        this.$messageId = messageId;
        this.$onRecheck = dispatchRunnable;
        this.$forward = permissionResultListener;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String permissionId = this.$permissionId;
        PermissionRequestCodes permissionRequestCodes = this.this$0;
        Activity activity = this.$activity;
        CallbackRegistry paramCallbackRegistry = this.$requestsHandler;
        Runnable onRecheck = this.$onRecheck;
        CallbackRegistry.PermissionListener forward = this.$forward;
        Intrinsics.checkNotNullParameter(permissionId, "$permissionId");
        Intrinsics.checkNotNullParameter(permissionRequestCodes, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(paramCallbackRegistry, "$requestsHandler");
        Intrinsics.checkNotNullParameter(onRecheck, "$onRecheck");
        Intrinsics.checkNotNullParameter(forward, "$forward");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        int i = 0;
        int length = grantResults.length;
        // Walks grantResults by index and reads permissions at the same index, so permissions must
        // have at least as many entries. A result of zero counts as granted.
        while (i < length) {
            int result = grantResults[i];
            // A match with a non-zero result is a denial. If the same id is denied twice in one
            // result, two dialogs are shown.
            if (Intrinsics.areEqual(permissions[i], permissionId) && result != 0) {
                int i2 = $requestKey;
                PermissionRequestRemover callback = new PermissionRequestRemover(paramCallbackRegistry, i2, onRecheck);
                // SparseArray keeps one value per key, so a remover already stored under this key
                // is replaced.
                paramCallbackRegistry.callbacks.append(i2, callback);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage($messageId);
                // Non-cancelable, so back presses and outside taps don't close it; only the
                // settings or cancel button does.
                builder.setCancelable(false);
                AppSettingsClickListener settingsListener = new AppSettingsClickListener(activity, i2);
                builder.setPositiveButton(R.string.settings, settingsListener);
                builder.setNegativeButton(R.string.cancel, new DialogCancelListener());
                builder.create().show();
            }
            i++;
        }
        // Forwarding happens right away, before the user has answered any denial dialog.
        forward.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
