/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Form load failed: reports the error as the dismissal. */
public class j_2 {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public j_2(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    public void b(FormError error) {
        listener.onConsentFormDismissed(error);
    }
}
