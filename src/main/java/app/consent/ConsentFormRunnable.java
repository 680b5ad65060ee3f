/*
 * Runnable that records the consent-information update as finished on the UmpConsentManager and
 * then asks it to show the form if one is required.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public final class ConsentFormRunnable implements Runnable {
  public final UmpConsentManager manager;
  public final Activity activity;
  public final ConsentInformation consentInformation;

  public ConsentFormRunnable(UmpConsentManager umpConsentManager, Activity activity, ConsentInformation consentInformation) {
    this.manager = umpConsentManager;
    this.activity = activity;
    this.consentInformation = consentInformation;
  }

  @Override
  public final void run() {
    UmpConsentManager umpConsentManager = this.manager;
    Intrinsics.checkNotNullParameter(umpConsentManager, "this$0");
    Activity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "$activity");
    // The flags are set before showFormIfRequired. A repeated requestConsent then takes the
    // show-form branch instead of starting another update.
    umpConsentManager.initialized = true;
    umpConsentManager.requesting = false;
    ConsentInformation consentInformation = this.consentInformation;
    Intrinsics.checkNotNullExpressionValue(consentInformation, "consentInformation");
    umpConsentManager.showFormIfRequired(activity, consentInformation);
  }
}
