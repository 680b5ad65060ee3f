/*
 * A mutable value holder for one list position. Equality is by identity while the hash is the
 * position, so two handles for the same position stay separate keys in a map.
 */
package app.thumbnails;

public final class CacheHandle<T> {
    public final int position;
    public T value;

    public CacheHandle(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o;
    }

    @Override
    public final int hashCode() {
        return this.position;
    }
}
