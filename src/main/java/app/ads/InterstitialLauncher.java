/*
 * Shows an in-house interstitial at most once every two minutes by launching BuiltinAdActivity
 * with the least-shown entry from AdRegistry.ads. The static timestamps are shared by every
 * caller, and each show increments the chosen ad's count, which steers later picks toward other
 * ads.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import ads.AdRegistry;
import ads.BuiltinAd;
import kotlin.collections.CollectionsKt;

import com.galratec.musicplayer.ads.builtin.BuiltinAdActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class InterstitialLauncher {

  public static final int FIRST_INDEX;
  public static long lastPromptMillis;
  public static long lastShowMillis;

  static {
    FIRST_INDEX = 0;
    // Both timestamps are set when the class loads, so the first show can happen only more than
    // 120 s after that.
    lastPromptMillis = System.currentTimeMillis();
    lastShowMillis = System.currentTimeMillis();
  }

  public static final void showInterstitial(Activity activity) {
    long timeMillis = System.currentTimeMillis();
    // Because Math.abs is used, a clock moved back by more than 120 s also allows a show.
    if (Math.abs(timeMillis - lastShowMillis) > 120000) {
      lastShowMillis = timeMillis;
      lastPromptMillis = timeMillis;
      Intent intent = new Intent(activity, BuiltinAdActivity.class);
      // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
      intent.addFlags(65536);
      // Pick the least-shown ad; shuffling first breaks ties at random.
      ArrayList ads = AdRegistry.ads;
      Intrinsics.checkNotNullParameter(ads, "<this>");
      List arrayList = CollectionsKt.toMutableList(ads);
      Collections.shuffle(arrayList);
      Iterator iterator = arrayList.iterator();
      Object next;
      if (!iterator.hasNext()) {
        next = null;
      } else {
        next = iterator.next();
        if (iterator.hasNext()) {
          // A strict `>` keeps the earliest minimum, e.g. counts [3, 1, 1] after the shuffle
          // select the first 1.
          int m = ((BuiltinAd) next).count;
          do {
            Object item = iterator.next();
            int count = ((BuiltinAd) item).count;
            if (m > count) {
              m = count;
              next = item;
            }
          } while (iterator.hasNext());
        }
      }
      BuiltinAd adData = (BuiltinAd) next;
      if (adData == null) {
        adData = (BuiltinAd) AdRegistry.ads.get(FIRST_INDEX);
      }
      // The count is incremented before launch, so the next call already sees this show.
      adData.count++;
      intent.putExtra("com.mawges.BuiltinAdActivity.start.index", adData.index);
      // Sets the static to 2000 ms ahead on the monotonic elapsed-realtime clock.
      BuiltinAdActivity.launchRealtime = SystemClock.elapsedRealtime() + 2000;
      // The result is delivered to the activity's onActivityResult with request code 601.
      activity.startActivityForResult(intent, 601);
    }
  }
}
