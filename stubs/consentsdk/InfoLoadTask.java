/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package consentsdk;

import com.google.android.ump.FormError;

import android.app.Activity;

/** A retried info update: succeeds unless P1.r0_2.updateFails. */
public class InfoLoadTask implements Runnable {
    public final RetrySuccessCallback success;
    public final retry.RetryFailureCallback failure;

    public InfoLoadTask(InfoLoader loader, Activity activity, callbacks.Producer request,
            RetrySuccessCallback success, retry.RetryFailureCallback failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (P1.r0_2.updateFails) {
            failure.a(new FormError(2, "Error making request."));
        } else {
            success.a();
        }
    }
}
