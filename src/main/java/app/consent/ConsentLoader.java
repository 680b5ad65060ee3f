package app.consent;

import android.content.Context;
import android.os.Handler;
import app.ads.AdsInitializer;

public final class ConsentLoader {
  public final Handler handler;
  public AdsInitializer consent;
  public final F3.l_2<AdsInitializer, v3.f_2> callback;
  public final Context context;
  public final PreferenceStore store;

  public ConsentLoader(Context context, Handler handler, PreferenceStore store, F3.l_2<AdsInitializer, v3.f_2> callback) {
    this.context = context;
    this.handler = handler;
    this.store = store;
    this.callback = callback;
  }

  /**
   * Clears the initializer and reports null when ads are disallowed or inactive; otherwise it
   * creates the initializer once, and repeat calls do nothing.
   */
  public final void updateConsentState(boolean canRequestAds) {
    if (!canRequestAds) {
      this.consent = null;
      this.callback.c(null);
      return;
    }
    boolean inactive = !this.store.preferences.getBoolean("KEY_ACTIVE", true);
    if (inactive) {
      this.consent = null;
      this.callback.c(null);
    }
    if (inactive) return;
    if (this.consent != null) return;
    this.consent = new AdsInitializer(this.context, this.handler);
    this.callback.c(this.consent);
  }
}
