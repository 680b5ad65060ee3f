/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package f1;

/** OnInitializationCompleteListener. */
public interface b_2 {
    void a(a_2 status);
}
