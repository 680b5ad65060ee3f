package app.ads;

/**
 * Starts the next interstitial load (posted after an ad was shown, dismissed or failed to show).
 */
public final class InterstitialReloadTask implements Runnable {
    public final InterstitialLoader loader;

    public InterstitialReloadTask(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.loadInterstitial();
    }
}
