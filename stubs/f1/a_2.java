/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package f1;

/** InitializationStatus. */
public class a_2 {
}
