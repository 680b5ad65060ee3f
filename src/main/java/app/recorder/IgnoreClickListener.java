/*
 * Empty action for the error snackbar's OK button. Tapping any Snackbar action already dismisses
 * the snackbar, so nothing more is needed.
 */
package app.recorder;

import android.view.View;

public final class IgnoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
    }
}
