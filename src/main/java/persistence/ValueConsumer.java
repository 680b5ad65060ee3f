/*
 * Applies a decoded payload to a target effect object.
 */
package persistence;

public interface ValueConsumer<E, P> {
	void accept(E effect, P payload);
}
