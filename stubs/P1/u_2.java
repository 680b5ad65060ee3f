/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import com.google.android.ump.ConsentForm;

import android.app.Activity;

/** Form loaded: shows it; the stand-in form closes at once. */
public class u_2 {
    public final Activity activity;
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public u_2(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void a() {
        listener.onConsentFormDismissed(null);
    }
}
