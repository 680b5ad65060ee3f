package ads;

/**
 * Set when a built-in ad asked for the ad-free purchase; MainActivity.onResume reads and clears it.
 */
public final class AdResultHolder {
    public boolean pending;
}
