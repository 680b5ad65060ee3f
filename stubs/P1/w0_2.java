/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

import android.app.Activity;

/** The consent info update: succeeds unless r0_2.updateFails. */
public class w0_2 implements Runnable {
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public w0_2(y0_2 updater, Activity activity, ConsentRequestParameters parameters, ConsentInformation.OnConsentInfoUpdateSuccessListener success, ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (r0_2.updateFails) {
            failure.onConsentInfoUpdateFailure(new FormError(2, "Error making request."));
            return;
        }
        a_2.instance.information.store.current.set(Boolean.TRUE);
        success.onConsentInfoUpdateSuccess();
    }
}
