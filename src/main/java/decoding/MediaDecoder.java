package decoding;

import android.content.Context;
import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import audio.SampleFormat;

import buffers.PcmBuffer;

import org.jflac.FLACDecoder;
import org.jflac.frame.Frame;
import org.jflac.metadata.StreamInfo;
import org.jflac.util.ByteData;

/**
 * Decodes a 16-bit FLAC file (jflac does the decoding). A seek reads the stream again from its
 * start, skipping the frames before the target, and cuts the target's frame at the exact sample.
 */
public final class MediaDecoder implements Decoder {
    public final Context context;
    public final Uri uri;
    public final SampleFormat format;
    public final long totalSamples;

    public InputStream input;
    public FLACDecoder decoder;
    public ByteData pcm;
    /** A frame read while seeking, decoded by the next readNext. */
    public Frame pending;
    /** The first sample to hand out. */
    public long targetSample;
    public PcmBuffer next;
    public boolean endOfStream;

    public MediaDecoder(Context context, Uri uri) throws IOException {
        this.context = context;
        this.uri = uri;
        StreamInfo info = open();
        if (info == null || info.getBitsPerSample() != 16) {
            release();
            throw new IOException("Not a 16-bit FLAC stream: " + uri);
        }
        this.format = new SampleFormat(info.getSampleRate(), info.getChannels());
        this.totalSamples = info.getTotalSamples();
    }

    public final StreamInfo open() throws IOException {
        release();
        input = Decoder.openStream(context, uri);
        decoder = new FLACDecoder(input);
        decoder.readMetadata();
        pending = null;
        next = null;
        endOfStream = false;
        return decoder.getStreamInfo();
    }

    public final Frame readFrame() throws IOException {
        try {
            return decoder.readNextFrame();
        } catch (EOFException e) {
            return null;
        }
    }

    @Override
    public final void start() {
    }

    @Override
    public final SampleFormat format() {
        return format;
    }

    @Override
    public final long getDuration() {
        return totalSamples * 1000000L / format.sampleRate;
    }

    @Override
    public final void readNext() throws IOException {
        next = null;
        Frame frame = pending != null ? pending : readFrame();
        pending = null;
        if (frame == null) {
            endOfStream = true;
            return;
        }
        pcm = decoder.decodeFrame(frame, pcm);
        int skip = (int) Math.max(0L, targetSample - frame.header.sampleNumber) * format.frameSize();
        if (skip < pcm.getLen()) {
            next = new PcmBuffer(pcm.getData(), skip, pcm.getLen());
        }
    }

    @Override
    public final PcmBuffer nextBuffer() {
        PcmBuffer buffer = next;
        next = null;
        return buffer;
    }

    @Override
    public final boolean isEndOfStream() {
        return endOfStream;
    }

    @Override
    public final long currentPosition() {
        return targetSample * 1000000L / format.sampleRate;
    }

    @Override
    public final void seekTo(long positionUs) throws IOException {
        open();
        targetSample = Math.max(0L, Math.min(positionUs * format.sampleRate / 1000000L, totalSamples));
        Frame frame;
        while ((frame = readFrame()) != null) {
            if (frame.header.sampleNumber + frame.header.blockSize > targetSample) {
                pending = frame;
                return;
            }
        }
        endOfStream = true;
    }

    @Override
    public final void release() {
        InputStream in = input;
        input = null;
        Decoder.closeQuietly(in);
    }
}
