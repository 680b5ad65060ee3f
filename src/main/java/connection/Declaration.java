package connection;

/**
 * The owner of a set of persisted states; their current values are sent to its callback.
 */
public final class Declaration {
    public final Object target;

    public Declaration(Object target) {
        this.target = target;
    }
}
