/*
 * Dialog button listener that cancels its dialog, whatever button was pressed.
 */
package app.main;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
    }
}
