package audio;

import android.media.AudioRecord;

import java.util.Arrays;
import java.util.List;

/**
 * The sample rates offered for recording, and the one used when the setting is left at its default.
 */
public final class BufferSizeProvider {
    public static final List<Integer> sampleRates = Arrays.asList(8000, 11025, 16000, 22050, 32000, 44100, 48000, 88200, 96000);

    /** The preferred rate the device can record at in mono 16-bit, or null if it takes none. */
    public static Integer getSampleRate() {
        for (int rate : new int[]{44100, 48000, 22050, 16000, 11025, 8000}) {
            // AudioFormat.CHANNEL_IN_MONO (16), ENCODING_PCM_16BIT (2)
            if (AudioRecord.getMinBufferSize(rate, 16, 2) > 0) {
                return rate;
            }
        }
        return null;
    }

    private BufferSizeProvider() {
    }
}
