/*
 * Button listener that only cancels its own dialog; IntentUtils uses it as the install prompt's
 * cancel button.
 */
package app.review;

import android.content.DialogInterface;

public final class ShareCancelListener implements DialogInterface.OnClickListener {
    public ShareCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
