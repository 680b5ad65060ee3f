/*
 * Builds the app's single InterstitialLoader, starts ads SDK start-up through the shared object
 * returned by N0_2.c(), and then asks each loader to load. Whether this call performs start-up is
 * decided under the `a` lock using that object's flags `c` and `d`. Only the call that sets `c`
 * runs the start-up block, and it does so under the separate `e` lock.
 */
package app.ads;

import C1.J_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Ac;
import com.google.android.gms.internal.ads.Rb;
import com.google.android.gms.internal.ads.sg;

import h1.M0_2;
import h1.N0_2;
import h1.r_2;

import java.util.Collections;
import java.util.List;

public final class AdsInitializer {

  public final InterstitialLoader interstitialLoader;
  public final List<InterstitialLoader> loaders;

  public AdsInitializer(Context context, Handler handler) {
    Intrinsics.checkNotNullParameter(handler, "handler");
    Intrinsics.checkNotNullParameter(context, "context");
    interstitialLoader = new InterstitialLoader(context, handler);
    // An immutable one-element list, so the load loop at the end touches exactly this one loader.
    List list = Collections.singletonList(interstitialLoader);
    Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
    loaders = list;
    InitializationListener listener = new InitializationListener();
    N0_2 manager = N0_2.c();
    // Set only in the branch that finds both `c` and `d` false. Because `c` is set while the lock
    // is held, concurrent constructions cannot both enter the start-up block.
    boolean startInit = false;
    synchronized (manager.a) {
      if (manager.c) {
        // Initialization already running, just wait for it
        manager.b.add(listener);
      } else if (manager.d) {
        // In this branch the listener is not added, so the "Ads initialized" message is logged
        // here instead of by InitializationListener.
        manager.b();
        Log.d("AdHelper", "Ads initialized");
      } else {
        manager.c = true;
        manager.b.add(listener);
        startInit = true;
      }
    }
    if (startInit) {
      synchronized (manager.e) {
        try {
          manager.a(context);
          manager.f.f1(new M0_2(manager));
          manager.f.M3(new sg());
          manager.g.getClass();
          manager.g.getClass();
        } catch (RemoteException e) {
          l1.i_2.h("MobileAdsSettingManager initialization failed", e);
        }
        Rb.a(context);
        // The first executor is chosen only when both its flag and the shared S9 flag are true.
        // The second pair of flags selects the other executor. Otherwise start-up runs on the
        // calling thread.
        if ((Boolean) Ac.a.d() && (Boolean) r_2.d.c.a(Rb.S9)) {
          l1.i_2.b("Initializing on bg thread");
          l1.c_2.a.execute(new J_2(manager, context));
        } else if ((Boolean) Ac.b.d() && (Boolean) r_2.d.c.a(Rb.S9)) {
          l1.c_2.b.execute(new L.a_2(4, manager, context));
        } else {
          l1.i_2.b("Initializing on calling thread");
          manager.e(context);
        }
      }
    }
    // Loads are requested without waiting for the initialization listener to be called.
    for (InterstitialLoader loader : loaders) {
      loader.loadInterstitial();
    }
  }
}
