/*
 * Registered by AdsInitializer as the start-up completion listener. Its only action is a debug log
 * under the "AdHelper" tag, the same message logged when start-up had already finished.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs when the Mobile Ads SDK has finished initializing.
 */
public final class InitializationListener implements OnInitializationCompleteListener {

  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
    Log.d("AdHelper", "Ads initialized");
  }
}
