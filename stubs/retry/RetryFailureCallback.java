/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package retry;

import com.google.android.ump.FormError;

public class RetryFailureCallback {
    public final consentsdk.ConsentInfo info;

    public RetryFailureCallback(consentsdk.ConsentInfo info) {
        this.info = info;
    }

    public void a(FormError error) {
        info.setRetryInProgress(false);
    }
}
