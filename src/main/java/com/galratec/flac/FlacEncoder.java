package com.galratec.flac;

import java.io.IOException;

import audio.RandomAccessOutput;

import net.sourceforge.javaflacencoder.FLACEncoder;
import net.sourceforge.javaflacencoder.StreamConfiguration;

/**
 * Encodes 16-bit little-endian PCM to a FLAC file (javaFlacEncoder does the encoding). The file is
 * emptied first; finish writes the last block and fills in the stream header.
 */
public final class FlacEncoder {
    public static final int BLOCK_SIZE = 4096;

    public final RandomAccessOutput output;
    public final FLACEncoder encoder;
    public final int channels;
    public int[] samples = new int[0];
    /** Frames added but not encoded yet. */
    public int unencoded;

    public FlacEncoder(RandomAccessOutput output, int sampleRate, int channels) throws IOException {
        this.output = output;
        this.channels = channels;
        output.file.setLength(0);
        this.encoder = new FLACEncoder();
        if (!encoder.setStreamConfiguration(new StreamConfiguration(channels, BLOCK_SIZE, BLOCK_SIZE, sampleRate, 16))) {
            throw new IllegalArgumentException("Unsupported FLAC stream: " + sampleRate + " Hz, " + channels + " channels");
        }
        encoder.setOutputStream(output);
        encoder.openFLACStream();
    }

    /**
     * Encodes length bytes of pcm from offset (whole frames); full blocks are written at once.
     */
    public final void encode(int offset, long lengthBytes, byte[] pcm) {
        int count = (int) (lengthBytes / 2);
        if (samples.length < count) {
            samples = new int[count];
        }
        for (int i = 0; i < count; i++) {
            int at = offset + 2 * i;
            samples[i] = (short) ((pcm[at] & 0xFF) | (pcm[at + 1] << 8));
        }
        encoder.addSamples(samples, count / channels);
        unencoded += count / channels;
        try {
            while (unencoded >= BLOCK_SIZE) {
                int done = encoder.encodeSamples(BLOCK_SIZE, false);
                if (done <= 0) {
                    break;
                }
                unencoded -= done;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes what is left and the final header; false if that failed. */
    public final boolean finish() {
        try {
            encoder.encodeSamples(unencoded, true);
            unencoded = 0;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Closes the file. */
    public final void release() {
        try {
            output.file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
