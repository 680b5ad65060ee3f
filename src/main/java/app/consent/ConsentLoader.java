/*
 * Keeps one AdsInitializer in step with consent and the stored KEY_ACTIVE flag, and reports each
 * change through the callback given at construction.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Handler;
import app.ads.AdsInitializer;

public final class ConsentLoader {
  public final Handler handler;
  public AdsInitializer consent;
  public final Function1<AdsInitializer, Unit> callback;
  public final Context context;
  public final PreferenceStore store;

  public ConsentLoader(Context context, Handler handler, PreferenceStore store, Function1<AdsInitializer, Unit> callback) {
    this.context = context;
    this.handler = handler;
    this.store = store;
    this.callback = callback;
  }

  public final void updateConsentState(boolean canRequestAds) {
    // Null is reported on every call without consent or while inactive, even when the initializer
    // was already null.
    if (!canRequestAds) {
      this.consent = null;
      this.callback.invoke(null);
      return;
    }
    boolean inactive = !this.store.preferences.getBoolean("KEY_ACTIVE", true);
    if (inactive) {
      this.consent = null;
      this.callback.invoke(null);
    }
    if (inactive) return;
    // Only the first call with consent and active creates an initializer and reports it; repeated
    // calls report nothing more.
    if (this.consent != null) return;
    this.consent = new AdsInitializer(this.context, this.handler);
    this.callback.invoke(this.consent);
  }
}
