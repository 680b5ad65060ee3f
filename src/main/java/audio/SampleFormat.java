package audio;

/**
 * 16-bit PCM at a sample rate and channel count: the format the recorder captures and the player
 * writes to its AudioTrack.
 */
public final class SampleFormat {
    public final int sampleRate;
    public final int channelCount;
    public final int bitsPerSample = 16;

    public SampleFormat(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    /** Bytes per frame: 2 per channel. */
    public final int frameSize() {
        return 2 * channelCount;
    }

    public final int getFrameSize() {
        return frameSize();
    }

    /** The output channel mask: AudioFormat.CHANNEL_OUT_MONO (4) or CHANNEL_OUT_STEREO (12). */
    public final int channelConfig() {
        return channelCount == 1 ? 4 : 12;
    }

    public final int getChannelMask() {
        return channelConfig();
    }

    /** AudioFormat.ENCODING_PCM_16BIT. */
    public final int encoding() {
        return 2;
    }

    public final int getEncoding() {
        return encoding();
    }

    /** 100 ms of audio in whole frames. */
    public final int bufferSize() {
        return Math.max(1, sampleRate / 10) * frameSize();
    }

    @Override
    public final String toString() {
        return "SampleFormat(sampleRate=" + sampleRate + ", channelCount=" + channelCount + ")";
    }
}
