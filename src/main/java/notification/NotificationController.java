package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.runstate.RunState;
import audioservice.TrackInfoHolder;
import com.galratec.main.R;
import com.galratec.service.AudioService;

/**
 * The service's foreground notification. Its buttons send the service its commands
 * (com.galratec.audio.recorder.RECORD, PAUSE_RECORDING, STOP_RECORDING, PLAY, PAUSE, QUIT). The
 * service stays in the foreground while a client is active (enabled) or a recording runs.
 */
public final class NotificationController {
    public static final int NOTIFICATION_ID = 1;
    /** The channel AudioChannelFactory creates. */
    public static final String CHANNEL_ID = "AudioServiceNotification";
    static final String ACTION_PREFIX = "com.galratec.audio.recorder.";

    public final Service service;
    public final TrackInfoHolder trackInfoHolder;
    /** Whether the service is in the foreground with this notification. */
    public boolean foreground;
    /** Whether some client is active (in the foreground). */
    public boolean enabled;

    public NotificationController(Service service, TrackInfoHolder trackInfoHolder) {
        this.service = service;
        this.trackInfoHolder = trackInfoHolder;
        trackInfoHolder.listener = new Runnable() {
            @Override
            public void run() {
                update();
            }
        };
    }

    public final void show() {
        service.startForeground(NOTIFICATION_ID, build());
    }

    /**
     * Shows the current state, or leaves the foreground when no client is active and nothing is
     * being recorded.
     */
    public final void update() {
        if (enabled || trackInfoHolder.runState.isActive()) {
            foreground = true;
            show();
        } else if (foreground) {
            foreground = false;
            service.stopForeground(true);
        }
    }

    final Notification build() {
        RunState state = trackInfoHolder.runState;
        int title = state == RunState.PLAY ? R.string.service_state_recording
                : state == RunState.PAUSE ? R.string.service_state_paused : R.string.service_state_idle;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle(service.getString(title))
                .setOnlyAlertOnce(true)
                .setOngoing(state.isActive())
                .setPriority(NotificationCompat.PRIORITY_LOW);
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(service, 0, launch, flags()));
        }
        // PLAY resumes a paused recording (MultiPlayer.play()).
        if (state == RunState.PLAY) {
            addAction(builder, "PAUSE_RECORDING", android.R.drawable.ic_media_pause, R.string.service_action_pause_recording);
        } else if (state == RunState.PAUSE) {
            addAction(builder, "PLAY", android.R.drawable.ic_media_play, R.string.service_action_play);
        } else {
            addAction(builder, "RECORD", android.R.drawable.ic_btn_speak_now, R.string.service_action_record);
        }
        if (state.isActive()) {
            addAction(builder, "STOP_RECORDING", android.R.drawable.ic_delete, R.string.service_action_stop_recording);
        }
        addAction(builder, "QUIT", android.R.drawable.ic_menu_close_clear_cancel, R.string.service_action_quit);
        return builder.build();
    }

    private void addAction(NotificationCompat.Builder builder, String command, int icon, int label) {
        Intent intent = new Intent(service, AudioService.class).setAction(ACTION_PREFIX + command);
        PendingIntent pending = PendingIntent.getService(service, command.hashCode(), intent, flags());
        builder.addAction(icon, service.getString(label), pending);
    }

    private static int flags() {
        // FLAG_IMMUTABLE exists from API 23 and is required from API 31.
        return PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
    }
}
