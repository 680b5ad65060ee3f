package events;

import service.records.RecordManager;

/**
 * Tells the record manager's listener that the record list changed.
 */
public final class EventRunnable implements Runnable {
    public final RecordManager manager;

    public EventRunnable(int kind, RecordManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.listener.notifyChanged();
    }
}
