package corecompat;

import android.app.NotificationChannel;

/**
 * The service's channel shows no badge on the launcher icon.
 */
public final class ChannelSettings {
    private ChannelSettings() {
    }

    public static void apply(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
