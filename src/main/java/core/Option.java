package core;

/**
 * One choice of a settings item: the value it stands for and the label shown for it.
 */
public final class Option {
    public final Object value;
    public final String label;

    public Option(Object value, String label) {
        this.value = value;
        this.label = label;
    }
}
