package audio;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * A MediaCodec's buffers in synchronous mode. Each dequeue waits at most TIMEOUT_US; index is the
 * buffer's index, and bufferInfo describes the last output buffer.
 */
public final class CodecBuffers {
    public static final long TIMEOUT_US = 10000L;

    public final MediaCodec codec;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public int index = -1;

    public CodecBuffers(MediaCodec codec) {
        this.codec = codec;
    }

    /** A free input buffer, or null if none came free in time. */
    public final ByteBuffer dequeueInputBuffer() {
        index = codec.dequeueInputBuffer(TIMEOUT_US);
        return index >= 0 ? codec.getInputBuffer(index) : null;
    }

    /** The next output buffer, or null if none is ready (or only the format or buffers changed). */
    public final ByteBuffer dequeueOutputBuffer() {
        index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
        return index >= 0 ? codec.getOutputBuffer(index) : null;
    }
}
