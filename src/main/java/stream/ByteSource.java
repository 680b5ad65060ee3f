package stream;

/**
 * Bytes that can be taken in order.
 */
public interface ByteSource {
    /** How many bytes can be read now. */
    int available();

    /** Moves up to count bytes into dst; returns how many. */
    int read(byte[] dst, int offset, int count);
}
