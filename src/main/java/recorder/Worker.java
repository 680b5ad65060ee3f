package recorder;

/**
 * Something that does its work on a pool's audio thread.
 */
public interface Worker {
}
