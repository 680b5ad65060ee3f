package app.recorder;

import app.runtime.CallbackRegistry;

/**
 * Ignores the request code and results. navigateToRoot rechecks the audio permission, so grant and
 * denial both end there.
 */
public final class PermissionResultListener implements CallbackRegistry.PermissionListener {
    public final PermissionsScreen owner;

    public PermissionResultListener(PermissionsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        PermissionsScreen this$0 = this.owner;
        G3.i_2.e(this$0, "this$0");
        G3.i_2.e(strArr, "<anonymous parameter 1>");
        G3.i_2.e(grantResults, "<anonymous parameter 2>");
        this$0.navigateToRoot();
    }
}
