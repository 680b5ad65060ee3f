package recorder;

/**
 * The owner of a recorder, told when the recorder stops using the microphone.
 */
public interface AudioSource {
    void setActive(boolean active);
}
