package encoder;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;

/**
 * Mètode d'escritura d'àudio amb MediaCodec
 */
public final class MuxerSink extends MediaCodecSink {
    public final MediaMuxer muxer;
    public int trackIndex;
    /**
     * Set by MediaCodecSink.write when the first non-empty encoded buffer arrives.
     */
    public boolean muxerStarted;

    public MuxerSink(File file, MediaFormat format) {
        super(format);
        try {
            int outputFormat = MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;
            final MediaMuxer muxer;
            muxer = new MediaMuxer(file.getAbsolutePath(), outputFormat);
            this.muxer = muxer;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void closeOutput() {
        // If no encoded data arrived, the muxer never started: it is only released.
        MediaMuxer muxer = this.muxer;
        try {
            if (muxerStarted) {
                muxer.stop();
            }
        } finally {
            muxer.release();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
