/*
 * Creates streaming AudioTrack instances for a SampleFormat, always as 16-bit PCM with the
 * format's channel mask and sample rate. The buffer is sized from the platform minimum. The
 * session id of the first track is kept, so later tracks from the same factory join that session.
 */
package recording;

import kotlin.jvm.internal.Intrinsics;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import audio.SampleFormat;

public final class AudioTrackFactory {
    public static final class BufferSizes {
        /**
         * Doubles the platform minimum and rounds it up to a whole number of frames. For example,
         * a minimum of 3529 with a 4-byte frame doubles to 7058, leaves a remainder of 2, and
         * returns 7060.
         */
        public static int bufferSizeFor(SampleFormat pcmFormat) {
            Intrinsics.checkNotNullParameter(pcmFormat, "pcmFormat");

            // Despite its name, this variable holds the frame size used for rounding.
            int bytesPerSample = pcmFormat.getFrameSize();
            int channelMask = pcmFormat.getChannelMask();

            pcmFormat.getEncoding();

            // The encoding passed is always ENCODING_PCM_16BIT, whatever the SampleFormat reports.
            int minBuf = AudioTrack.getMinBufferSize(
                pcmFormat.sampleRate,
                channelMask,
                AudioFormat.ENCODING_PCM_16BIT);

            int doubledSize = minBuf * 2;

            // Round up to a whole number of frames
            int remainder = doubledSize % bytesPerSample;
            if (remainder == 0) {
                return doubledSize;
            }

            return doubledSize + (bytesPerSample - remainder);
        }
    }

    /**
     * Null until the first track is built, then holds that track's session id for every later
     * call.
     */
    public Integer audioSessionId;

    public final AudioTrack createTrack(SampleFormat pcmFormat) {
        Intrinsics.checkNotNullParameter(pcmFormat, "pcmFormat");

        int bufferSize = BufferSizes.bufferSizeFor(pcmFormat);

        AudioAttributes attrs =
            new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();

        pcmFormat.getEncoding();

        AudioFormat audioFormat =
            new AudioFormat.Builder()
                .setChannelMask(pcmFormat.getChannelMask())
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(pcmFormat.sampleRate)
                .build();

        AudioTrack track =
            new AudioTrack(
                attrs,
                audioFormat,
                bufferSize * 2,
                AudioTrack.MODE_STREAM,
                audioSessionId != null ? audioSessionId.intValue() : 0);

        // Recording the id here makes the next createTrack reuse this session.
        this.audioSessionId = Integer.valueOf(track.getAudioSessionId());

        return track;
    }
}
