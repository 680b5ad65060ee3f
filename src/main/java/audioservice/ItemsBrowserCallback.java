package audioservice;

import app.audio.player.PlaybackManager;
import app.audio.player.RecordPlayer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import service.audio.RecordLookupCallback;
import service.records.ClearCacheAction;
import service.records.QueryRecordAction;
import service.records.Record;
import service.records.RecordManager;

/**
 * Hears from the records database on the main thread. When the list changes, the cached list is
 * dropped, the clients are told to fetch it again, and the record loaded for playback is read
 * again, so a rename reaches the player and a delete unloads it.
 */
public final class ItemsBrowserCallback implements RecordManager.RecordListener {
    public final ServiceComponents components;

    public ItemsBrowserCallback(ServiceComponents components) {
        this.components = components;
    }

    /** A recording was stored. */
    @Override
    public final void onRecord(Record record) {
        components.recordPlayer.updateRecord(record.recordId, record);
    }

    @Override
    public final void onFailure() {
        notifyChanged();
    }

    @Override
    public final void notifyChanged() {
        RecordManager manager = components.itemsBrowser;
        manager.runDatabaseTask(new ClearCacheAction(manager,
                () -> components.activeConnectionsTracker.clients.sendToAll(listener -> listener.onReady())));
        PlaybackManager playbackManager = components.recordPlayer;
        if (playbackManager.player instanceof RecordPlayer) {
            long id = ((RecordPlayer) playbackManager.player).record.recordId;
            manager.runDatabaseTask(new QueryRecordAction(manager, id, new ReloadCallback(playbackManager, id)));
        }
    }

    /** Gives the player the record as stored now, or null once it was deleted. */
    static final class ReloadCallback extends Lambda implements RecordLookupCallback {
        final PlaybackManager playbackManager;
        final long recordId;

        ReloadCallback(PlaybackManager playbackManager, long recordId) {
            super(1);
            this.playbackManager = playbackManager;
            this.recordId = recordId;
        }

        @Override
        public Object invoke(Object record) {
            playbackManager.updateRecord(recordId, (Record) record);
            return Unit.INSTANCE;
        }
    }
}
