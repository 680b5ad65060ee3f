package audioservice;

import android.app.Service;

import app.audio.player.PlaybackManager;
import notification.NotificationController;
import player.MultiPlayer;
import power.WakeLockAcquirer;
import scheduling.Scheduler;
import service.records.RecordManager;
import tasks.TaskHandler;

/**
 * The parts of one AudioService. AudioService.onCreate fills them in; each stays null until then.
 */
public final class ServiceComponents {
    public final Service service;
    public WakeLockAcquirer wakeLockAcquirer;
    public Scheduler mainTasksHandler;
    public TaskHandler dataTasksHandler;
    public TrackInfoHolder trackInfoHolder;
    /** The registered clients and which of them are in the foreground. */
    public ActiveConnectionsTracker activeConnectionsTracker;
    public RecordManager itemsBrowser;
    public MultiPlayer multiPlayer;
    public PlaybackManager recordPlayer;
    public NotificationController notification;

    public ServiceComponents(Service service) {
        this.service = service;
    }
}
