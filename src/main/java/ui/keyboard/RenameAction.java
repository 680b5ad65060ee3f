package ui.keyboard;

import app.playback.bridge.NameAction;
import app.playback.bridge.PlaybackHub;
import service.records.Record;

/**
 * Renames one record: the new name goes to the service through the hub's call queue.
 */
public final class RenameAction {
    public final PlaybackHub hub;
    public final Record record;

    public RenameAction(PlaybackHub hub, Record record) {
        this.hub = hub;
        this.record = record;
    }

    public final void invoke(String name) {
        hub.hub.enqueueTask(new NameAction(record.recordId, name));
    }
}
