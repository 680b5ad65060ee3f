/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package a1;

/** AdError: code and message. */
public class b_2 {
    public final int a;
    public final String b;

    public b_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
