/*
 * Holds one final value, cast unchecked to T at construction.
 */
package app.runtime;

public final class Wrapper<T> {

    public final T value;

    public Wrapper(Object value) {
        this.value = (T) value;
    }
}
