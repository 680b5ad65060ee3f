/*
 * Button listener for the library detail dialog. It cancels that dialog and then reopens the
 * library list for the stored activity, which reads the license index again on each press.
 */
package app.main;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ShowLicensesListener implements DialogInterface.OnClickListener
{
    public final Activity context;

    public ShowLicensesListener(final Activity context) {
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Activity context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        dialogInterface.cancel();
        LicensesDialog.showLicenses(context);
    }
}
