package channels;

/**
 * A setting change for a recorder channel: kind is the declaration's tag, value the key's tag, and
 * message the encoded value.
 */
public final class ChannelEvent {
    public final int kind;
    public final int value;
    public final String message;

    public ChannelEvent(int kind, int value, String message) {
        this.kind = kind;
        this.value = value;
        this.message = message;
    }
}
