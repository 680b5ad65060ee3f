package recorder;

import channels.ChannelEvent;

/**
 * Setting changes sent to a recorder: each is applied to the settings on the recorder's thread, in
 * the order they arrive. kind names the setting's declaration, value the key within it, and the
 * message carries the encoded value.
 */
public final class EventQueue {
    public final RecorderPool pool;

    public EventQueue(RecorderPool pool) {
        this.pool = pool;
    }

    public final void add(ChannelEvent event) {
        pool.post(() -> {
            try {
                pool.settings.sparseHolders.dispatch(event.kind, event.value, event.message);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }
}
