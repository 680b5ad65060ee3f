/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package ads.mediation;

/** MediationInterstitialListener. */
public interface j_2 {
}
