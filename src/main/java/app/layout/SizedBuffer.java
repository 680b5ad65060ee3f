/*
 * Subclass that passes its kind straight to the RingBuffer constructor.
 */
package app.layout;

public final class SizedBuffer extends RingBuffer {

    public SizedBuffer(int kind) {
        super(kind);
    }
}
