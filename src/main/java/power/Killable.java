package power;

/**
 * Something that can be shut down for good, such as the list of registered clients.
 */
public interface Killable {
    void kill();
}
