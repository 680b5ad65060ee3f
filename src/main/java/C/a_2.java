package C;

import app.ads.InterstitialLoader;

/**
 * Kind 2: starts the next interstitial load (posted after an ad was shown, dismissed or failed to
 * show).
 */
public final class a_2 implements Runnable {
    public final Object target;

    public a_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ((InterstitialLoader) this.target).loadInterstitial();
    }
}
