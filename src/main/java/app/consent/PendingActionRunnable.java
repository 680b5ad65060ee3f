/*
 * Runnable that hands the current AdsInitializer to an action when one exists. Otherwise, if ads
 * are active and the remembered activity is still alive, it shows an interstitial on that activity
 * and never invokes the action.
 */
package app.consent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.ads.AdsInitializer;
import app.ads.InterstitialLauncher;

import java.lang.ref.Reference;

public final class PendingActionRunnable implements Runnable {
  public final AdConsentHelper helper;
  public final Function1 action;
  public final boolean useActivity;

  public PendingActionRunnable(AdConsentHelper adConsentHelper, Function1 function1) {
    // The constructor always sets useActivity to true, so the fallback below depends only on the
    // active flag and the weak reference.
    this.useActivity = true;
    this.helper = adConsentHelper;
    this.action = function1;
  }

  @Override
  public final void run() {
    AdConsentHelper adConsentHelper = this.helper;
    Intrinsics.checkNotNullParameter(adConsentHelper, "this$0");
    Function1 function1 = this.action;
    Intrinsics.checkNotNullParameter(function1, "$action");
    AdsInitializer adsInitializer = adConsentHelper.consentLoader.consent;
    if (adsInitializer != null) {
      function1.invoke(adsInitializer);
      return;
    }
    // Reads the in-memory active flag rather than the stored preference.
    if (adConsentHelper.active.get()) {
      Reference<Activity> activityRef = adConsentHelper.activityRef;
      Activity activity = activityRef != null ? activityRef.get() : null;
      if (this.useActivity && activity != null) {
        InterstitialLauncher.showInterstitial(activity);
        return;
      }
    }
  }
}
