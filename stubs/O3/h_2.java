/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package O3;

/** FullScreenContentCallback. */
public abstract class h_2 {
    /** onAdDismissedFullScreenContent. */
    public void l() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void n(a1.b_2 error) {
    }

    /** onAdShowedFullScreenContent. */
    public void p() {
    }
}
