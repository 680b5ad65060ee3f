/*
 * Turns vibration off on a notification channel passed in by the caller.
 */
package app.runtime;

import android.app.NotificationChannel;

public final class ChannelHelper {
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }
}
