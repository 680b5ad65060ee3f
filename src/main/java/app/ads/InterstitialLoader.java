package app.ads;

import kotlin.jvm.internal.Intrinsics;

import a1.k_2;

import android.content.Context;
import android.os.Handler;

public final class InterstitialLoader {

  public final Handler mainHandler;
  public final Context context;
  public final String adUnitId;
  public final Object lock;
  public m1.a_2 interstitialAd;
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
    // Set 60 s in the past so the 45 s window has passed and the first call loads.
    this.lastLoadMillis = System.currentTimeMillis() - 60000;
    callbacks = new AdCallbackForwarder(this);
  }

  public final void loadInterstitial() {
    // The load callbacks take the same lock before touching these fields.
    synchronized (lock) {
      long currentTimeMillis = System.currentTimeMillis();
        // After 45 s a load starts even if an ad is held or a load is running. Before that, it
        // starts only when there is no ad and no load pending.
        if ((currentTimeMillis - lastLoadMillis > 45000)
            || interstitialAd == null && !isLoading) {
          lastLoadMillis = currentTimeMillis;
          isLoading = true;
          Context context = this.context;
          String adUnit = this.adUnitId;
          int firstIndex = InterstitialLauncher.FIRST_INDEX;
          a1.f_2.a_2 requestBuilder = new a1.f_2.a_2();
          m1.a_2.b(
              context, adUnit, new a1.f_2(requestBuilder), new m1.b_2() {
              @Override
              public final void m(k_2 error) {
                synchronized (lock) {
                  // A failure only clears the flag, so the next loadInterstitial call retries.
                  isLoading = false;
                }

              }

              @Override
              public final void o(Object o){
                m1.a_2 ad = (m1.a_2) o;

                  synchronized (lock) {
                    isLoading = false;
                    // A newly loaded ad replaces any ad already held.
                    interstitialAd = ad;
                  }
              }
            }
            );
        }
      }
  }
}
