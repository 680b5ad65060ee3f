package ui.keyboard;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Positive button of the rename dialog: renames the record to the text in the input as it is.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final RenameAction action;

    public RenameClickListener(EditText input, RenameAction action) {
        this.input = input;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.invoke(input.getText().toString());
    }
}
