/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package consentform;

import android.app.Activity;

/** A consent or privacy options form; the stand-in closes at once. */
public class ConsentForm {
    public void show(Activity activity, com.google.android.ump.ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
