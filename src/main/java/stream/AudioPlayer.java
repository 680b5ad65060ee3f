package stream;

/**
 * Listener types of the playback stream.
 */
public final class AudioPlayer {

    public interface ProgressListener {
        /** bytesConsumed bytes of decoded audio went to the track. */
        void onProgress(int bytesConsumed);
    }

    private AudioPlayer() {
    }
}
