/*
 * Encodes audio bytes to FLAC in a file opened for read-write through a RandomAccessOutput, which
 * a FlacEncoder writes into. Each write hands its whole chunk to the encoder and adds its length
 * to a running count. The count is of input bytes, not of encoded output. finish marks the sink
 * finished and ends the encoder, and release frees the encoder. start does nothing, and after
 * finish, writes accept no bytes.
 */
package encoder;

import com.galratec.flac.FlacEncoder;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.RandomAccessFile;

import audio.RandomAccessOutput;
import audio.SampleFormat;

/**
 * Mètode d'escritura d'àudio de format .Flac.
 */
public final class FlacSink implements AudioSink {
    public boolean finished;
    public final FlacEncoder encoder;
    public long bytesWritten;

    public FlacSink(File file, SampleFormat props) {
        RandomAccessOutput flacOutput = new RandomAccessOutput();
        try {
            final FlacEncoder flacEncoder;
            flacOutput.file = new RandomAccessFile(file, "rw");
            flacEncoder = new FlacEncoder(flacOutput, props.sampleRate, props.channelCount);
            this.encoder = flacEncoder;
        } catch (Throwable error) {
            // A file opened before the encoder failed is closed again.
            CloseableKt.closeFinally(flacOutput.file, error);
            throw sneakyThrow(error);
        }
    }

    @Override
    public final boolean isFinished() {
        return this.finished;
    }

    @Override
    public final int write(byte[] data, int offset, int length) {
        int result;
        // After finish, with null data or with a non-positive length, the call accepts nothing and
        // returns 0 without touching the encoder.
        if (this.finished) {
            return 0;
        }
        if (data == null) {
            return 0;
        }
        if (length <= 0) {
            return 0;
        }
        result = length;
        // The count grows before encode runs, so it already includes this chunk if encode throws.
        this.bytesWritten += (long) length;
        this.encoder.encode(offset, (long) length, data);
        return result;
    }

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        // A second finish returns early, so the encoder is ended at most once; a false result from
        // it becomes an IllegalStateException.
        if (!encoder.finish()) {
            throw new IllegalStateException();
        }
    }

    @Override
    public final long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public final void release() {
        encoder.release();
    }

    @Override
    public final void start() {
        // Not needed
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
