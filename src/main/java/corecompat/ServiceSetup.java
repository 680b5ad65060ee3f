package corecompat;

import android.app.NotificationChannel;

/**
 * The service's channel is silent: its notification changes with every state change.
 */
public final class ServiceSetup {
    private ServiceSetup() {
    }

    public static void prepare(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
