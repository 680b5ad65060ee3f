/*
 * A window [start, end) over a sequence's indexes, holding its elements in an array offset by
 * start. The pool constructor makes an empty window. The slicing constructor copies the entries
 * that fall inside the source window and leaves the rest null.
 */
package app.runtime;

import kotlin.ranges.IntProgression;

import kotlin.ranges.IntRange;

import app.thumbnails.CacheHandle;
import app.thumbnails.HandlePool;

public final class SlicedList<T> {

    public final int start;
    public final int end;
    public final Object[] elements;

    public final Reader<T> source;

    public interface Reader<T> {
        CacheHandle load(int index);
        CacheHandle get(int index);
    }

    public SlicedList(HandlePool source) {
        this.source = (Reader<T>) source;
        this.start = 0;
        this.end = 0;
        this.elements = new Object[]{};
    }

    public boolean isInRange(int index) {
        IntProgression range;
        // When end is at or below Integer.MIN_VALUE, end - 1 would overflow, so that case becomes
        // an empty range.
        if (this.end <= Integer.MIN_VALUE) {
            range = IntRange.Companion.getEMPTY();
        } else {
            range = new IntRange(this.start, this.end - 1);
        }
        // For example, start 2 and end 5 give the range 2..4, so index 5 is out.
        return range.getFirst() <= index && index <= range.getLast();
    }

    public SlicedList(SlicedList<T> column, int start, int end) {
        this.source = column.source;
        this.start = start;
        this.end = end;
        // end must not be below start, or the array size is negative. For example, a column over
        // 0..3 sliced to 2..6 copies column indexes 2 and 3 into elements[0] and [1], and slots
        // for 4 and 5 stay null.
        this.elements = new Object[end - start];
        for (int i = start; i < end; i++) {
            if (column.isInRange(i)) {
                elements[i - this.start] = column.elements[i - column.start];
            }
        }
    }
}
