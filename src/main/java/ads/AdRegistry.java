package ads;

import java.util.ArrayList;

import builtinads.AdContent;

import com.galratec.main.R;

/**
 * The one list of built-in ads. An ad's index is its position here; the list is never empty, so
 * get(0) is always a valid fallback.
 */
public final class AdRegistry {
    public static final ArrayList<BuiltinAd> ads = new ArrayList<>();

    static {
        // The remove-ads offer: its call to action asks the host to start the ad-free purchase.
        ads.add(new BuiltinAd(ads.size(),
                new AdContent(R.drawable.ad_remove_ads, R.string.ad_remove_ads_body, R.string.ad_remove_ads_cta, 0),
                new BuiltinAd.Action() {
                    @Override
                    public void run(listeners.AdResultListener listener) {
                        listener.onPurchaseRequested();
                    }
                }));
    }
}
