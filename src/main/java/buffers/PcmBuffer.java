package buffers;

/**
 * Decoded PCM: the bytes of data from position up to limit.
 */
public final class PcmBuffer {
    public Object data;
    public int position;
    public int limit;

    public PcmBuffer(byte[] data, int position, int limit) {
        this.data = data;
        this.position = position;
        this.limit = limit;
    }

    public final int remaining() {
        return limit - position;
    }
}
