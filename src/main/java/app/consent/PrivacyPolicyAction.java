/*
 * Function that opens the privacy policy for viewing. Given an activity, it builds a fixed policy
 * address with the app's package name as a query value and starts an ACTION_VIEW intent for it.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PrivacyPolicyAction extends Lambda implements Function1 {
  public final AdConsentHelper helper;

  @Override
  public final Object invoke(Object object) {
    Activity activity = (Activity)object;
    Intrinsics.checkNotNullParameter(activity, "it");
    // The package name comes from the helper's application context, so it is the same whichever
    // activity is passed.
    Context appContext = this.helper.appContext;
    Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
    String url = "http://provider.example/providers_interface/privacy_policy/?android_app_id=" + appContext.getPackageName();
    Intrinsics.checkNotNullParameter(url, "url");
    // startActivity throws ActivityNotFoundException when no app handles the intent, and nothing
    // here catches it.
    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    return Unit.INSTANCE;
  }

  public PrivacyPolicyAction(AdConsentHelper adConsentHelper) {
    super(1);
    this.helper = adConsentHelper;
  }
}
