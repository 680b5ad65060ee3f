package app.recording;

import android.os.Build;

/**
 * The microphone sources a recording can use. id is the MediaRecorder.AudioSource value; supported
 * tells whether this device's Android version offers the source.
 */
public enum AudioSource {
    DEFAULT(0, true),
    MIC(1, true),
    CAMCORDER(5, true),
    VOICE_RECOGNITION(6, true),
    VOICE_COMMUNICATION(7, true),
    UNPROCESSED(9, Build.VERSION.SDK_INT >= 24),
    LATENCY(10, Build.VERSION.SDK_INT >= 29);

    public final int id;
    public final boolean supported;

    AudioSource(int id, boolean supported) {
        this.id = id;
        this.supported = supported;
    }
}
