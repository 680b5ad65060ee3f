/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package a1;

/** AdRequest. */
public class f_2 {
    public f_2(a_2 builder) {
    }

    /** AdRequest.Builder. */
    public static class a_2 {
    }
}
