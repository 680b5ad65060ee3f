package testsupport;

import java.nio.ByteBuffer;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The microphone of every AudioRecord the app opens (the AudioRecord shadow's source): gives the
 * PCM it was handed, then blocks the read a little while it has none.
 */
public final class Microphone implements ShadowAudioRecord.AudioRecordSource {
    private byte[] input = new byte[0];
    private int taken;

    public Microphone() {
        ShadowAudioRecord.setSourceProvider(record -> this);
    }

    @Override
    public synchronized int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
        int n = Math.min(size, input.length - taken);
        if (n == 0 && blocking) {
            try {
                wait(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        buffer.put(input, taken, n);
        taken += n;
        return n;
    }

    /** Hands the PCM to the microphone and waits until the recorder read all of it. */
    public void feed(byte[] pcm) {
        synchronized (this) {
            input = pcm;
            taken = 0;
        }
        AppStart.waitFor(() -> {
            synchronized (this) {
                return taken == input.length;
            }
        });
    }
}
