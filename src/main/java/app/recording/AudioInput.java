package app.recording;

import android.media.AudioRecord;

import audio.PcmBuffer;

import java.nio.ByteBuffer;

/**
 * The recorder's input: the AudioRecord (f), the direct buffer it reads into (g), and the array the
 * read bytes are copied to (h).
 */
public final class AudioInput {
    public final AudioRecord f;
    public final ByteBuffer g;
    public final PcmBuffer h;

    public AudioInput(AudioRecord audioRecord, int bufferSize) {
        this.f = audioRecord;
        this.g = ByteBuffer.allocateDirect(bufferSize);
        this.h = new PcmBuffer(new byte[bufferSize]);
    }
}
