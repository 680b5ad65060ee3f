package app.layout;

import androidx.emoji2.text.flatbuffer.Utf8;

import androidx.core.view.ViewCompat;

import android.view.View;

import java.nio.ByteBuffer;

/**
 * Shared holder: kind 2 makes a growable int ring buffer; other methods read the same fields as a
 * ByteBuffer window or view offsets.
 */
public class RingBuffer {
    public int mask;
    public int start;
    public int end;
    public Object data;

    public RingBuffer(int kind) {
        switch (kind) {
            case 2: {
                // Int ring buffer with a power-of-two capacity, so the mask is capacity - 1.
                int capacity = 8;
                if (Integer.bitCount(8) != 1) {
                    capacity = Integer.highestOneBit(7) << 1;
                }
                // Capacity 8 gives mask 7, so every index wraps by masking instead of a modulo.
                mask = capacity - 1;
                data = new int[capacity];
                return;
            }
            default:
                // Makes sure the default UTF-8 codec exists.
                Utf8.getDefault();
                return;
        }
    }

    /**
     * Reads the short stored at the given slot, or 0 when the slot is out of bounds.
     */
    public int getShort2(int slot) {
        // Here end is the byte base offset into the ByteBuffer and mask the exclusive slot bound.
        if (slot < mask) {
            return ((ByteBuffer) data).getShort(end + slot);
        }
        return 0;
    }

    public void addLast(int value) {
        int[] items = (int[]) this.data;
        int tail = this.end;
        items[tail] = value;
        // + binds tighter than &, so this is (tail + 1) & mask; with mask 7, tail 7 wraps to 0.
        int next = this.end = mask & tail + 1;
        int head = this.start;
        if (next == head) {
            // Full: double the capacity and move the contents to the front.
            int length = items.length;
            int headCount = length - head;
            int newCapacity = length << 1;
            // Doubling a length of 2^30 overflows to a negative value, caught here before
            // allocating.
            if (newCapacity < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] grown = new int[newCapacity];
            // Oldest items first: with length 8 and head 3, five items go to 0-4, three to 5-7,
            // and end becomes 8.
            System.arraycopy(items, head, grown, 0, headCount);
            System.arraycopy((int[]) this.data, 0, grown, headCount, this.start);
            this.data = grown;
            this.start = 0;
            this.end = length;
            newCapacity--;
            mask = newCapacity;
        }
    }

    /**
     * Moves the view so that it sits at the stored offsets from its layout position.
     */
    public void applyOffsets() {
        int offsetTop = this.mask;
        View view = (View) this.data;
        // Shifts so that top minus start equals mask. Example: start 100, top 130, mask 10 moves
        // by -20; the left offset target is always 0.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - this.start));
        ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - this.end));
    }

    public RingBuffer() {
    }
}
