/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package admedia;

public interface MediaContent {
}
