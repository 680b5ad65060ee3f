/*
 * Failure listener for the consent-information update. It logs the error's two fields, joined by a
 * colon, as a warning under the UmpConsent tag, then posts a DispatchRunnable of kind 3 for the
 * UmpConsentManager.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import runnables.DispatchRunnable;

public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
  public final UmpConsentManager manager;

  public ConsentErrorListener(UmpConsentManager umpConsentManager) {
    this.manager = umpConsentManager;
  }

  @Override
  public final void onConsentInfoUpdateFailure(FormError error) {
    UmpConsentManager umpConsentManager = this.manager;
    Intrinsics.checkNotNullParameter(umpConsentManager, "this$0");
    String tag = "UmpConsent";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(error.a);
    stringBuilder.append(": ");
    stringBuilder.append(error.b);
    String message = stringBuilder.toString();
    Log.w(tag, message);
    // Posting to the manager's handler runs the follow-up on that handler's looper instead of
    // inside this callback; what kind 3 does is up to DispatchRunnable.
    DispatchRunnable runnable = new DispatchRunnable(3, umpConsentManager);
    umpConsentManager.handler.post(runnable);
  }
}
