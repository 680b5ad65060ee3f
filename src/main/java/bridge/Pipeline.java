package bridge;

/**
 * Holds the buffer between the decoder and the track.
 */
public final class Pipeline {
    public final int kind;
    public Object buffer;

    public Pipeline(int kind) {
        this.kind = kind;
    }
}
