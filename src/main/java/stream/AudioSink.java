package stream;

/**
 * Takes decoded PCM, queues it, and passes the whole frames to the track; progress hears how many
 * bytes went.
 */
public final class AudioSink {
    public final ByteSource source;
    public final RingBuffer buffer;
    public final BufferWriter transfer;
    public final AudioPlayer.ProgressListener progress;

    public AudioSink(ByteSource source, RingBuffer buffer, BufferWriter transfer, AudioPlayer.ProgressListener progress) {
        this.source = source;
        this.buffer = buffer;
        this.transfer = transfer;
        this.progress = progress;
    }

    public final void write(byte[] data, int offset, int count) {
        buffer.write(data, offset, count);
        int available = source.available();
        if (available > 0) {
            int moved = transfer.move(source, available);
            if (moved > 0) {
                progress.onProgress(moved);
            }
        }
    }
}
