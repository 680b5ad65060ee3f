/* A plain stand-in of the Android ad services measurement API (privacy sandbox) for this build. */
package h0;

/** DeletionRequest. */
public final class a_2 {
}
