/*
 * Writes uncompressed PCM to a file behind a header from WavUtils.buildHeader. start writes that
 * header with a data length of zero. Each write appends bytes and adds them to a count. release
 * closes the stream and rewrites the header at offset zero with the counted length. finish only
 * blocks further writes, so release must still be called to get a correct header.
 */
package encoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import audio.SampleFormat;

import kotlin.io.CloseableKt;

import wav.WavUtils;

/**
 * Escriu l'àudio sense codificar darrere d'una capçalera que es reescriu en tancar.
 */
public final class RawFileSink implements AudioSink {

    public final File file;
    public final FileOutputStream stream;
    public final SampleFormat header;
    public boolean finished;
    public long bytesWritten;

    public RawFileSink(File file, SampleFormat header) {
        try {
            this.file = file;
            this.header = header;
            this.stream = new FileOutputStream(file);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final boolean isFinished() {
        return this.finished;
    }

    @Override
    public final int write(byte[] data, int offset, int length) {
        try {
            if (this.finished) {
                return 0;
            }
            if (data == null) {
                return 0;
            }
            if (length <= 0) {
                return 0;
            }

            // The count grows before the stream write, so it already includes this chunk if the
            // write throws.
            bytesWritten += length;
            stream.write(data, offset, length);

            return length;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void finish() {
        // The stream stays open here; it is closed and the header fixed only in release.
        this.finished = true;
    }

    @Override
    public final long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public final void release() throws IOException {
        // The stream is closed first so that all data is on disk before the header is overwritten
        // through a second handle.
        this.stream.close();

        // Rewrite the header now that the data length is known.
        long bytes = this.bytesWritten;
        SampleFormat header = this.header;
        byte[] riffHeader = WavUtils.buildHeader(
                bytes, header.sampleRate, header.channelCount,
                (byte) header.bitsPerSample);
        // The file is reopened read-write, so its existing contents stay in place and only the
        // leading header bytes are replaced.
        RandomAccessFile raf = new RandomAccessFile(file, "rw");

        try {
            raf.seek(0L);
            raf.write(riffHeader);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(raf, error);
            }
        }
        CloseableKt.closeFinally(raf, null);
    }

    @Override
    public final void start() {
        try {
            // A zero data length stands in until release knows the real byte count.
            byte[] riffHeader = WavUtils.buildHeader(
                    0, this.header.sampleRate, this.header.channelCount,
                    (byte) this.header.bitsPerSample);
            this.stream.write(riffHeader);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
