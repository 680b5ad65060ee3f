/*
 * Dismissal listener for the consent form that turns the final consent information into a
 * ConsentStateRunnable posted to the manager's handler. A non-null error is logged under the
 * UmpConsent tag but does not stop the report: the state is read and posted either way.
 * showFormIfRequired also calls it directly with a null error.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import P1.r0_2;

import android.util.Log;

public final class ConsentInfoListener implements ConsentForm.OnConsentFormDismissedListener {
  public final ConsentInformation consentInformation;
  public final UmpConsentManager manager;

  public ConsentInfoListener(ConsentInformation consentInformation, UmpConsentManager umpConsentManager) {
    this.consentInformation = consentInformation;
    this.manager = umpConsentManager;
  }

  @Override
  public final void onConsentFormDismissed(FormError error) {
    ConsentInformation consentInformation = this.consentInformation;
    Intrinsics.checkNotNullParameter(consentInformation, "$consentInformation");
    UmpConsentManager umpConsentManager = this.manager;
    Intrinsics.checkNotNullParameter(umpConsentManager, "this$0");
    if (error != null) {
      String tag = "UmpConsent";
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(error.a);
      stringBuilder.append(": ");
      stringBuilder.append(error.b);
      String message = stringBuilder.toString();
      Log.w(tag, message);
    }
    // The cast assumes the ConsentInformation is an r0_2; any other implementation throws
    // ClassCastException.
    r0_2 information = (r0_2)consentInformation;
    // b() compared with 3 becomes the privacy-options flag, and a() becomes the can-request-ads
    // flag, in the order ConsentStateRunnable's constructor takes them.
    boolean bl2 = information.b() == 3;
    boolean bl3 = information.a();
    ConsentStateRunnable runnable = new ConsentStateRunnable(umpConsentManager, bl2, bl3);
    umpConsentManager.handler.post(runnable);
  }
}
