package decoding;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import audio.SampleFormat;

import buffers.PcmBuffer;

/**
 * Decodes a file to 16-bit PCM, one piece at a time. Times are in µs.
 */
public interface Decoder {

    void start() throws IOException;

    SampleFormat format();

    long getDuration();

    /** Decodes the next piece; nextBuffer hands it out. */
    void readNext() throws IOException;

    /** The piece readNext decoded, or null if it produced none. */
    PcmBuffer nextBuffer();

    /** True once the last piece was handed out. */
    boolean isEndOfStream();

    /** Where the output restarted at the last start or seek. */
    long currentPosition();

    void seekTo(long positionUs) throws IOException;

    void release();

    /** The file's bytes from its start; IOException if the resolver gives no stream. */
    static InputStream openStream(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    /** Closes in if there is one; a failure is only printed. */
    static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
