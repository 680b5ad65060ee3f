/* A plain stand-in of the Android ad services measurement API (privacy sandbox) for this build. */
package h0;

/** WebTriggerRegistrationRequest. */
public final class m_2 {
}
