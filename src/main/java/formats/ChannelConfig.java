package formats;

/**
 * The recording format: codec 1 is AAC in an MPEG-4 file (.m4a), 2 WAV, 3 FLAC; bitrate in bits per
 * second is used by AAC only.
 */
public final class ChannelConfig {
    public final int codec;
    public final int bitrate;

    public ChannelConfig(int codec, int bitrate) {
        this.codec = codec;
        this.bitrate = bitrate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelConfig)) {
            return false;
        }
        ChannelConfig other = (ChannelConfig) obj;
        return codec == other.codec && bitrate == other.bitrate;
    }

    @Override
    public final int hashCode() {
        return codec * 31 + bitrate;
    }

    @Override
    public final String toString() {
        return "ChannelConfig(codec=" + codec + ", bitrate=" + bitrate + ")";
    }
}
