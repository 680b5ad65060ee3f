package flags;

/**
 * Process-wide state that gates interstitial ads: MainScreen keeps it in step with the audio
 * service's play state and ad-free flag.
 */
public final class AdFlags {
    public static boolean playing;
    public static boolean adFree;

    private AdFlags() {
    }
}
