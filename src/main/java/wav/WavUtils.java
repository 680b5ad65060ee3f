package wav;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The canonical 44-byte header of a PCM WAV file.
 */
public final class WavUtils {
    public static final int HEADER_SIZE = 44;

    /**
     * RIFF/WAVE with a PCM fmt chunk and a data chunk of dataBytes bytes, little-endian.
     */
    public static byte[] buildHeader(long dataBytes, int sampleRate, int channels, byte bitsPerSample) {
        int blockAlign = channels * bitsPerSample / 8;
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'});
        header.putInt((int) (36 + dataBytes));
        header.put(new byte[]{'W', 'A', 'V', 'E'});
        header.put(new byte[]{'f', 'm', 't', ' '});
        header.putInt(16);
        header.putShort((short) 1);
        header.putShort((short) channels);
        header.putInt(sampleRate);
        header.putInt(sampleRate * blockAlign);
        header.putShort((short) blockAlign);
        header.putShort(bitsPerSample);
        header.put(new byte[]{'d', 'a', 't', 'a'});
        header.putInt((int) dataBytes);
        return header.array();
    }

    private WavUtils() {
    }
}
