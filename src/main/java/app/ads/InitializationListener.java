package app.ads;

import android.util.Log;

/**
 * Logs when the Mobile Ads SDK has finished initializing.
 */
public final class InitializationListener implements f1.b_2 {

  /**
   * Only logs; the status argument is ignored.
   */
  @Override
  public final void a(f1.a_2 initializationStatus) {
    Log.d("AdHelper", "Ads initialized");
  }
}
