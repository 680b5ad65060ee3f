/*
 * Feeds PCM bytes to an Android MediaCodec encoder and hands the encoded output to the muxer of a
 * MuxerSink, one step per write call. Each write first queues at most one input buffer: either
 * data, or an empty end-of-stream buffer once finish was requested. It then drains at most one
 * output buffer. isFinished turns true only when an output buffer carries the end-of-stream flag,
 * so callers keep calling write after finish until then. start must run before any write. release
 * stops and releases the codec and then closes the output, even if an earlier step throws.
 */
package encoder;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;

import audio.CodecBuffers;
import audio.SampleFormat;

/**
 * Sink que codifica l'àudio amb <code>MediaCodec</code>.
 */
public abstract class MediaCodecSink implements AudioSink {
    public final MediaCodec codec;
    public final int bytesPerSecond;

    public final CodecBuffers codecBuffers;

    public boolean finishRequested;
    public long bytesWritten;

    public boolean inputEos;
    public boolean outputEos;

    /**
     * The byte rate always assumes 16-bit samples; any other PCM encoding only logs a warning. For
     * example, 44100 Hz stereo gives 2 * 2 * 44100 = 176400 bytes per second.
     */
    public MediaCodecSink(MediaFormat format) {
        MediaCodec codec = null;
        try {
            if (Build.VERSION.SDK_INT >= 24 && format.containsKey(MediaFormat.KEY_PCM_ENCODING) && format.getInteger(MediaFormat.KEY_PCM_ENCODING) != AudioFormat.ENCODING_PCM_16BIT) {
                Log.w(SampleFormat.class.getSimpleName(), "BPS is not 16-bit", new Exception());
            }
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int bitsPerSample = 16;
            int bytesPerSample = bitsPerSample / 8;
            this.bytesPerSecond = bytesPerSample * channels * sampleRate;
            MediaCodecList codecSource = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            // The encoder is looked up by name from the regular codec list, and the codec is
            // configured for encoding with no surface or crypto.
            String codecName = codecSource.findEncoderForFormat(format);
            codec = MediaCodec.createByCodecName(codecName);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            this.codec = codec;
            this.codecBuffers = new CodecBuffers(this.codec);
        } catch (Throwable error) {
            // A codec made before the failure is released again.
            if (codec != null) {
                codec.release();
            }
            throw sneakyThrow(error);
        }
    }

    /**
     * Tanca la sortida un cop alliberat el còdec.
     */
    public abstract void closeOutput();

    @Override
    public final boolean isFinished() {
        return this.outputEos;
    }

    @Override
    public final int write(byte[] data, int offset, int length) {

        // Holds the number of bytes accepted. It stays 0 when no input buffer is free, when data
        // is null, or once end of stream was queued.
        int auxcount = 0;

        if (!this.inputEos) {
            // Counted in bytes, so 176400 bytes at 176400 bytes per second give 1000000
            // µs.
            long ptsUs = (this.bytesWritten * 1000000) / this.bytesPerSecond;
            // The timestamp comes from the bytes queued before this call, so the end-of-stream
            // buffer is stamped just after the last data.
            if (this.finishRequested) {
                ByteBuffer inputBuffer = this.codecBuffers.dequeueInputBuffer();
                // If no input buffer is free, inputEos stays false and the end-of-stream buffer is
                // tried again on the next write.
                if (inputBuffer != null) {
                    int inputIndex = this.codecBuffers.index;
                    inputBuffer.clear();
                    codec.queueInputBuffer(inputIndex, 0,
                            0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    );
                    this.inputEos = true;
                }
            } else if (data != null) {
                ByteBuffer inputBuffer = this.codecBuffers.dequeueInputBuffer();
                if (inputBuffer != null) {
                    int inputIndex = this.codecBuffers.index;
                    inputBuffer.clear();
                    // Only what fits is queued, and the caller must resend the rest. For example,
                    // 8192 bytes against 4096 remaining queues and returns 4096.
                    int toWrite = Math.min(inputBuffer.remaining(), length);
                    inputBuffer.put(data, offset, toWrite);
                    this.bytesWritten += toWrite;
                    auxcount = toWrite;
                    codec.queueInputBuffer(inputIndex, 0,
                            auxcount, ptsUs, 0
                    );
                }
            }
        }
        if (!this.outputEos) {
            ByteBuffer outputBuffer = this.codecBuffers.dequeueOutputBuffer();
            if (outputBuffer != null) {
                int outputIndex = this.codecBuffers.index;
                // The end-of-stream flag is read before the size check, so an empty final buffer
                // still ends the sink.
                this.outputEos = (codecBuffers.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                if (codecBuffers.bufferInfo.size != 0) {
                    // Position and limit narrow the buffer to the codec's valid bytes before the
                    // muxer reads it.
                    outputBuffer.position(codecBuffers.bufferInfo.offset);
                    outputBuffer.limit(codecBuffers.bufferInfo.offset + codecBuffers.bufferInfo.size);
                    MuxerSink muxerSink = (MuxerSink) this;
                    // The muxer track is added once the codec's output format is known.
                    if (!muxerSink.muxerStarted) {
                        // The track can only be added once the codec reports its output format.
                        // The muxer must start before its first writeSampleData.
                        muxerSink.trackIndex = muxerSink.muxer.addTrack(muxerSink.codec.getOutputFormat());
                        muxerSink.muxer.start();
                        muxerSink.muxerStarted = true;
                    }
                    muxerSink.muxer.writeSampleData(muxerSink.trackIndex, outputBuffer, codecBuffers.bufferInfo);
                }
                // Each dequeued output buffer goes back to the codec whether or not anything was
                // written from it.
                codec.releaseOutputBuffer(outputIndex, false);
            }
        }
        return auxcount;
    }

    @Override
    public final void finish() {
        // The end-of-stream buffer itself is queued by a later write call.
        this.finishRequested = true;
    }

    @Override
    public final long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public final void release() {
        MediaCodec codec = this.codec;
        // Nested finally blocks make sure release and closeOutput still run if stop, or release,
        // throws.
        try {
            codec.stop();
        } finally {
            try {
                codec.release();
            } finally {
                closeOutput();
            }
        }
    }

    @Override
    public final void start() {
        this.codec.start();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
