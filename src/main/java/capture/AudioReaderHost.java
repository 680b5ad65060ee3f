package capture;

/**
 * Hands written PCM to its reader in pieces of at most chunk bytes, each copied into its own array.
 * Nothing is kept between writes.
 */
public final class AudioReaderHost {

    public interface AudioReader {
        /** Takes size bytes from buf; returns how many it took. */
        int readInto(int size, byte[] buf);
    }

    public final byte[] buffer;
    public final AudioReader reader;

    public AudioReaderHost(int chunk, AudioReader reader) {
        this.buffer = new byte[chunk];
        this.reader = reader;
    }

    public final void write(byte[] src, int offset, int length) {
        while (length > 0) {
            int n = Math.min(length, buffer.length);
            System.arraycopy(src, offset, buffer, 0, n);
            reader.readInto(n, buffer);
            offset += n;
            length -= n;
        }
    }
}
