/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package a1;

/** LoadAdError. */
public class k_2 extends b_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
