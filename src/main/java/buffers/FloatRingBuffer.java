package buffers;

/**
 * A ring of float values: size values from head onwards, wrapping at the end of values. capacity
 * is how many the owner keeps, and may be less than values.length.
 */
public final class FloatRingBuffer {
    public float[] values = new float[0];
    public int capacity;
    public int head;
    public int size;
}
