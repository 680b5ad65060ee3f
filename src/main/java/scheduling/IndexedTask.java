package scheduling;

import service.records.RecordManager;

/**
 * Tells the record manager's listener that the record list changed.
 */
public final class IndexedTask implements Runnable {
    public final RecordManager manager;

    public IndexedTask(int kind, RecordManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.listener.notifyChanged();
    }
}
