/* A plain stand-in of the Android ad services measurement API (privacy sandbox) for this build. */
package h0;

/** WebSourceRegistrationRequest. */
public final class l_2 {
}
