/*
 * Every method forwards to the RandomAccessFile in file, which must be assigned before the first
 * call; size and getPos turn an IOException into an unchecked IllegalStateException because their
 * signatures declare none.
 */
package audio;

import java.io.IOException;
import java.io.RandomAccessFile;

import net.sourceforge.javaflacencoder.FLACOutputStream;

/**
 * A seekable FLAC output over a RandomAccessFile, so the encoder can fill in the stream header when
 * it finishes.
 */
public final class RandomAccessOutput implements FLACOutputStream {
    public RandomAccessFile file;

    @Override
    public final long seek(long position) throws IOException {
        file.seek(position);
        // Reports the file pointer as read back after the seek, which equals position when the
        // seek succeeds.
        return file.getFilePointer();
    }

    @Override
    public final int write(byte[] data, int offset, int count) throws IOException {
        file.write(data, offset, count);
        // RandomAccessFile.write writes all count bytes or throws, so count can be returned as the
        // number written.
        return count;
    }

    @Override
    public final long size() {
        try {
            return file.length();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void write(byte data) throws IOException {
        file.write(data);
    }

    @Override
    public final boolean canSeek() {
        return true;
    }

    @Override
    public final long getPos() {
        try {
            return file.getFilePointer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
