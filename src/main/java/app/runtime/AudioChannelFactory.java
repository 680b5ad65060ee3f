/*
 * Builds a low-importance notification channel with a fixed id and name for the audio service, as
 * a new instance on every call.
 */
package app.runtime;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class AudioChannelFactory {
    public static NotificationChannel createAudioChannel() {
        return new NotificationChannel(
                "AudioServiceNotification",
                "Audio Service Channel",
                NotificationManager.IMPORTANCE_LOW
        );
    }
}
