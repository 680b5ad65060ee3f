/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package m1;

/** InterstitialAdLoadCallback. */
public abstract class b_2 {
    /** onAdFailedToLoad. */
    public void m(a1.k_2 error) {
    }

    /** onAdLoaded. */
    public void o(Object ad) {
    }
}
