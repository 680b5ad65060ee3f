package stream;

import app.audio.player.SilenceBlock;

/**
 * Moves whole frames to the track in pieces of at most maxChunk bytes; written counts the bytes the
 * track took since the last flush.
 */
public final class BufferWriter {
    public final int frameSize;
    public final byte[] chunk;
    public final TrackOutput output;
    public long written;

    public BufferWriter(int frameSize, int maxChunk, TrackOutput output) {
        this.frameSize = frameSize;
        this.chunk = new byte[Math.max(frameSize, maxChunk - maxChunk % frameSize)];
        this.output = output;
    }

    /** Moves up to count bytes of whole frames from the source; returns how many the track took. */
    public final int move(ByteSource source, int count) {
        int total = 0;
        while (total < count) {
            int n = Math.min(count - total, chunk.length);
            n -= n % frameSize;
            if (n <= 0) {
                break;
            }
            int read = source.read(chunk, 0, n);
            if (read <= 0) {
                break;
            }
            int taken = output.write(chunk, 0, read);
            written += taken;
            total += taken;
            if (taken < read) {
                break;
            }
        }
        return total;
    }

    /** Writes size bytes (whole frames) of the silence to the track. */
    public final void write(SilenceBlock silence, int size) {
        int n = Math.min(size, silence.g.length);
        n -= n % frameSize;
        if (n > 0) {
            written += output.write(silence.g, 0, n);
        }
    }
}
