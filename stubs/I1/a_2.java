/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package I1;

/** MediationAdConfiguration. */
public class a_2 {
    public a_2() {
    }
}
