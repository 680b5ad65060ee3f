/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package h1;

/** VideoController. */
public class B0_2 {
}
