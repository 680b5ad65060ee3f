package stream;

import android.media.AudioTrack;

/**
 * Writes PCM to a streaming AudioTrack; the write blocks while the track's buffer is full.
 */
public final class TrackOutput {
    public final AudioTrack track;

    public TrackOutput(AudioTrack track) {
        this.track = track;
    }

    /** Returns the bytes the track took; fewer than count only if the track stopped taking data. */
    public final int write(byte[] data, int offset, int count) {
        int written = 0;
        while (written < count) {
            int n = track.write(data, offset + written, count - written);
            if (n < 0) {
                throw new IllegalStateException("AudioTrack.write failed: " + n);
            }
            if (n == 0) {
                break;
            }
            written += n;
        }
        return written;
    }
}
