/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package h1;

/** Initialization listener handed to the settings service. */
public class M0_2 {
    public final N0_2 manager;

    public M0_2(N0_2 manager) {
        this.manager = manager;
    }
}
