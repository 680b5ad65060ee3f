/*
 * Runs the ActionListDialog entry whose index matches the tapped row, reading the owner's item
 * list at click time.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

public final class ListItemClickListener implements DialogInterface.OnClickListener {
    public final ActionListDialog owner;

    public ListItemClickListener(ActionListDialog this$0) {
        this.owner = this$0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionListDialog actionListDialog = this.owner;
        Intrinsics.checkNotNullParameter(actionListDialog, "this$0");
        // Out-of-range indices, such as the negative values dialog buttons report, are ignored
        // instead of throwing.
        if (which >= 0 && which < actionListDialog.items.size()) {
            actionListDialog.items.get(which).action.invoke();
        }
    }
}
