/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package consentsdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Tells the dismissed listener why the privacy options form did not show. */
public class FormMissingTask implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public FormMissingTask(int kind, ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not available."));
    }
}
