/*
 * Fetches the context's notification system service once, at construction, and keeps it as a
 * NotificationManager for later calls.
 */
package corecompat;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The system NotificationManager of a context.
 */
public final class NotificationManagerProvider {
    public final NotificationManager manager;

    public NotificationManagerProvider(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
