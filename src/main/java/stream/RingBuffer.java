/*
 * Queues PCM bytes in a circular array that grows when a write would overflow it; available rounds
 * down to whole frames (10 bytes at frame size 4 report 8), while read takes any count.
 */
package stream;

/**
 * A growing circular queue of PCM bytes that offers whole frames only.
 */
public final class RingBuffer implements ByteSource {
    public final int frameSize;
    public byte[] data = new byte[8192];
    public int head;
    public int size;

    public RingBuffer(int frameSize) {
        this.frameSize = frameSize;
    }

    public final void write(byte[] src, int offset, int count) {
        // Growing copies the stored bytes to the front of the new array through read, which
        // empties the ring, so head and size are reset afterwards; 8000 stored plus 500 into 8192
        // gives 16384.
        if (size + count > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, size + count)];
            int kept = size;
            read(grown, 0, kept);
            data = grown;
            head = 0;
            size = kept;
        }
        int tail = (head + size) % data.length;
        int first = Math.min(count, data.length - tail);
        System.arraycopy(src, offset, data, tail, first);
        System.arraycopy(src, offset + first, data, 0, count - first);
        size += count;
    }

    @Override
    public final int available() {
        return size - size % frameSize;
    }

    @Override
    public final int read(byte[] dst, int offset, int count) {
        int n = Math.min(count, size);
        int first = Math.min(n, data.length - head);
        System.arraycopy(data, head, dst, offset, first);
        System.arraycopy(data, 0, dst, offset + first, n - first);
        head = (head + n) % data.length;
        size -= n;
        return n;
    }

    public final void clear() {
        head = 0;
        size = 0;
    }
}
