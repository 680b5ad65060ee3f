/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package requests;

/** AdRequest with its internal request. */
public class AudioRequest {
    public Object payload;
}
