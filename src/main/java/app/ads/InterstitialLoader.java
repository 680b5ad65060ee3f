/*
 * Loads and caches one InterstitialAd. The interstitialAd, isLoading and lastLoadMillis fields are
 * read and written only while holding `lock`, both in loadInterstitial and in the SDK load
 * callbacks. Loads are throttled by time and by whether an ad is cached or a load is already in
 * flight.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;
import android.os.Handler;

public final class InterstitialLoader {

  public final Handler mainHandler;
  public final Context context;
  public final String adUnitId;
  /**
   * Shared between loadInterstitial and the asynchronous load callbacks.
   */
  public final Object lock;
  public InterstitialAd interstitialAd;
  public boolean isLoading;
  public long lastLoadMillis;
  public final AdCallbackForwarder callbacks;

  public InterstitialLoader(Context context, Handler mainHandler) {
    super();
    Intrinsics.checkNotNullParameter(mainHandler, "handler");
    Intrinsics.checkNotNullParameter(context, "context");
    this.mainHandler = mainHandler;
    this.context = context;
    this.adUnitId = "ca-app-pub-0000000000000000/".concat("0000000000");
    this.lock = new Object();
    // Backdating by 60 s makes the first call pass the 45 s check at once.
    this.lastLoadMillis = System.currentTimeMillis() - 60000;
    // A kind 0 forwarder, which posts InterstitialReloadTask to mainHandler on dismissal or show
    // failure.
    callbacks = new AdCallbackForwarder(this);
  }

  public final void loadInterstitial() {
    synchronized (lock) {
      long currentTimeMillis = System.currentTimeMillis();
        // A load starts when more than 45 s have passed since the last start, or when no ad is
        // cached and none is loading. E.g. 10 s after a start that is still pending, the call is
        // skipped; after 50 s it loads again even if an ad is cached.
        if ((currentTimeMillis - lastLoadMillis > 45000)
            || interstitialAd == null && !isLoading) {
          lastLoadMillis = currentTimeMillis;
          isLoading = true;
          Context context = this.context;
          String adUnit = this.adUnitId;
          InterstitialAd.load(
              context, adUnit, new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {
              @Override
              public final void onAdFailedToLoad(LoadAdError error) {
                synchronized (lock) {
                  // Clearing the flag lets the next call retry through the second condition,
                  // because interstitialAd stays null.
                  isLoading = false;
                }

              }

              @Override
              public final void onAdLoaded(InterstitialAd ad) {
                  synchronized (lock) {
                    isLoading = false;
                    // Replaces any previously cached ad.
                    interstitialAd = ad;
                  }
              }
            }
            );
        }
      }
  }
}
