package app.consent;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import runnables.DispatchRunnable;

public final class ConsentErrorListener implements F2.b_2.a_2 {
  public final UmpConsentManager manager;

  public ConsentErrorListener(UmpConsentManager umpConsentManager) {
    this.manager = umpConsentManager;
  }

  @Override
  public final void d(F2.d_2 error) {
    UmpConsentManager umpConsentManager = this.manager;
    Intrinsics.checkNotNullParameter(umpConsentManager, "this$0");
    String tag = "UmpConsent";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(error.a);
    stringBuilder.append(": ");
    stringBuilder.append(error.b);
    String message = stringBuilder.toString();
    Log.w(tag, message);
    // The follow-up is posted to the manager's handler, so it runs on that handler's thread rather
    // than the caller's.
    DispatchRunnable runnable = new DispatchRunnable(3, umpConsentManager);
    umpConsentManager.handler.post(runnable);
  }
}
