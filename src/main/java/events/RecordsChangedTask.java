package events;

import service.records.RecordManager;

/**
 * Tells the record manager's listener that the record list changed.
 */
public final class RecordsChangedTask implements Runnable {
    public final RecordManager manager;

    public RecordsChangedTask(int kind, RecordManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.listener.notifyChanged();
    }
}
