package app.layout;

/**
 * Built with kind 0, which only makes sure the default UTF-8 codec exists; no ring storage is allocated.
 */
public final class DefaultBuffer extends RingBuffer {
    public DefaultBuffer() {
        super(0);
    }
}
