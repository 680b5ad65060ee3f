package lookup;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import notification.NotificationController;

/**
 * The service's notification channel, or null before it is created.
 */
public final class ChannelLookup {
    private ChannelLookup() {
    }

    public static NotificationChannel find(NotificationManager manager) {
        return manager.getNotificationChannel(NotificationController.CHANNEL_ID);
    }
}
