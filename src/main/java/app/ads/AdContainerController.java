/*
 * Manages the frame that holds a banner and gates it on the ListenerRegistry held in
 * AdConsentHelper.consentHolder. The constructor registers a listener keyed by this controller. If
 * the registry has already published an AdsInitializer, it replays that result immediately, so
 * isBlocked turns false. A later registry reset calls hideAd, which unregisters the controller and
 * empties the container. The constructor also works out an anchored adaptive banner size from the
 * container's width in dp, either at once if the container is already laid out or after its first
 * layout.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.consent.AdConsentHelper;
import app.util.DimensionUtils;

import com.google.android.gms.ads.AdSize;

public final class AdContainerController {

  public final AdConsentHelper consentHelper;
  public final FrameLayout container;
  /**
   * Starts true and is cleared only by onInitialized. hideAd sets it back to true and does nothing
   * while it is already true.
   */
  public boolean isBlocked;

  public AdContainerController(AdConsentHelper adConsentHelper, FrameLayout container) {
    super();
    Intrinsics.checkNotNullParameter(adConsentHelper, "adConsentHelper");
    this.consentHelper = adConsentHelper;
    this.container = container;
    this.isBlocked = true;
    new TextView(container.getContext());
    final ListenerRegistry.Listener listener =
        new ListenerRegistry.Listener() {

            public void onReset() {
              hideAd();
            }

            public void onInitialized(AdsInitializer adHelper) {
            Intrinsics.checkNotNullParameter(adHelper, "adHelper");
            isBlocked = false;

          }
        };

    ListenerRegistry listenerRegistry = consentHelper.consentHolder;
    listenerRegistry.getClass();
    // The map is keyed by identity, so registering the same controller again replaces its earlier
    // listener instead of adding a second one.
    listenerRegistry.listeners.put(this, listener);
    final AdsInitializer adHelper = listenerRegistry.initResult;
    // Replays an already-published result, so a controller created after initialization does not
    // stay blocked.
    if (adHelper != null) {
      listener.onInitialized(adHelper);
    }

    // getWidth is only meaningful once layout has completed, so otherwise the size calculation
    // waits for the next layout pass.
    if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested()) {
      final int width = container.getWidth();
      if (width > 0) {
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Divides the pixel width by DimensionUtils.pxPerDp(context, 1) and truncates the result,
        // e.g. 1080 / 2.75 = 392.7 gives 392.
        int widthDp = (int) (width / DimensionUtils.pxPerDp(context, 1));
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(container.getContext(), widthDp);
      }
    } else {
      container.addOnLayoutChangeListener(
          new View.OnLayoutChangeListener() {

              public void onLayoutChange(
                  View view,
                  int left,
                  int top,
                  int right,
                  int bottom,
                  int oldLeft,
                  int oldTop,
                  int oldRight,
                  int oldBottom) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Removing itself first means this listener reacts to only one layout change.
                view.removeOnLayoutChangeListener(this);
                int width = view.getWidth();
                if (width > 0) {
                  Context context = container.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "context");
                  int widthDp = (int) (width / DimensionUtils.pxPerDp(context, 1));
                  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(container.getContext(), widthDp);
                }
              }
          });
    }
  }

  public final void hideAd() {
    // Returns early when already blocked, so repeated calls, and calls made before initialization,
    // change nothing.
    if (this.isBlocked) {}
    else {
      this.isBlocked = true;
      ListenerRegistry registry = this.consentHelper.consentHolder;
      registry.getClass();
      // Unregistering means this controller receives no further onInitialized or onReset calls
      // until it is registered again.
      registry.listeners.remove(this);
      FrameLayout adContainer = this.container;
      adContainer.removeAllViews();
      adContainer.setPadding(0, 0, 0, 0);
    }
  }
}
