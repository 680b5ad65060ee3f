/*
 * Runnable that closes a consent round on the handler. It marks the manager completed and no
 * longer showing a form, then passes both results to the manager's callback.
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentStateRunnable implements Runnable {
  public final UmpConsentManager manager;
  public final boolean privacyOptionsRequired;
  public final boolean canRequestAds;

  public ConsentStateRunnable(UmpConsentManager umpConsentManager, boolean privacyOptionsRequired, boolean canRequestAds) {
    this.manager = umpConsentManager;
    this.privacyOptionsRequired = privacyOptionsRequired;
    this.canRequestAds = canRequestAds;
  }

  @Override
  public final void run() {
    UmpConsentManager umpConsentManager = this.manager;
    Intrinsics.checkNotNullParameter(umpConsentManager, "this$0");
    // With completed set, later requestConsent calls skip the consent flow entirely.
    umpConsentManager.completed = true;
    umpConsentManager.showingForm = false;
    UmpConsentManager.ConsentCallback consentCallback = umpConsentManager.callback;
    boolean bl2 = this.privacyOptionsRequired;
    // The privacy flag is reported first, so it is stored before the loader reacts to the consent
    // result.
    consentCallback.onPrivacyOptionsRequired(bl2);
    bl2 = this.canRequestAds;
    consentCallback.onConsentUpdated(bl2);
  }
}
