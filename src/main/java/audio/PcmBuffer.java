package audio;

/**
 * Bytes read from the microphone: length bytes of data from offset.
 */
public final class PcmBuffer {
    public Object data;
    public int offset;
    public int length;

    public PcmBuffer(byte[] data) {
        this.data = data;
    }

    public final int available() {
        return length - offset;
    }
}
