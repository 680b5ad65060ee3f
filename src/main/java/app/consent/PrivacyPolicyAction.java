package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PrivacyPolicyAction extends G3.j_2 implements F3.l_2 {
  public final AdConsentHelper helper;

  @Override
  public final Object c(Object object) {
    Activity activity = (Activity)object;
    G3.i_2.e(activity, "it");
    Context appContext = this.helper.appContext;
    G3.i_2.d(appContext, "appContext");
    // The app's package name is appended as android_app_id, and the page opens through a VIEW
    // intent started from the given activity.
    String url = "http://provider.example/providers_interface/privacy_policy/?android_app_id=" + appContext.getPackageName();
    G3.i_2.e(url, "url");
    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    return v3.f_2.a;
  }

  public PrivacyPolicyAction(AdConsentHelper adConsentHelper) {
    super(1);
    this.helper = adConsentHelper;
  }
}
