/*
 * Button listener that only cancels its own dialog; ActionListDialog uses it as the cancel button
 * beside the item list.
 */
package app.review;

import android.content.DialogInterface;

public final class ListCancelListener implements DialogInterface.OnClickListener {
    public ListCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
