/*
 * When a consent information update succeeds, posts a ConsentFormRunnable carrying the manager,
 * the activity and the consentInformation object given at construction to the manager's handler.
 */
package listeners;

import com.google.android.ump.ConsentInformation;

import android.app.Activity;

import app.consent.ConsentFormRunnable;
import app.consent.UmpConsentManager;

/**
 * Consent info update succeeded: the form step runs on the manager's handler.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final UmpConsentManager manager;
    public final Activity activity;
    public final P1.r0_2 consentInformation;

    public ConsentUpdateSuccessListener(UmpConsentManager manager, Activity activity, P1.r0_2 consentInformation) {
        this.manager = manager;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The form step does not run inside this callback; it is queued on the manager's handler
        // and runs later on that handler's looper thread.
        this.manager.handler.post(new ConsentFormRunnable(this.manager, this.activity, this.consentInformation));
    }
}
