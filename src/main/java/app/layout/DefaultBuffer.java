package app.layout;

/**
 * Built with kind 0, which only makes sure Registry.instance exists; no ring storage is allocated.
 */
public final class DefaultBuffer extends RingBuffer {
    public DefaultBuffer() {
        super(0);
    }
}
