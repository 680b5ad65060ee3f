package recorder;

/**
 * The audio source a recorder controller is created with.
 */
public interface SourceHandle extends AudioSource {
}
