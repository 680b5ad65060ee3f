package app.recorder;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(strArr, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(grantResults, "<anonymous parameter 2>");
        this$0.navigateToRoot();
    }
}
