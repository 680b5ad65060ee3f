package decoding;

import java.io.IOException;

import audio.SampleFormat;

import buffers.PcmBuffer;

/**
 * Decodes a file to 16-bit PCM, one piece at a time. Times are in µs.
 */
public interface Decoder {

    void start() throws IOException;

    SampleFormat format();

    long getDuration();

    /** Decodes the next piece; nextBuffer hands it out. */
    void readNext() throws IOException;

    /** The piece readNext decoded, or null if it produced none. */
    PcmBuffer nextBuffer();

    /** True once the last piece was handed out. */
    boolean isEndOfStream();

    /** Where the output restarted at the last start or seek. */
    long currentPosition();

    void seekTo(long positionUs) throws IOException;

    void release();
}
