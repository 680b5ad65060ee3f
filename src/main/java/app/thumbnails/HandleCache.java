/*
 * Maps list positions to weakly held CacheHandles, so a handle lives only while something else
 * references it. Cleared references land on queue, which callers poll to drop stale slots.
 */
package app.thumbnails;

import android.util.SparseArray;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class HandleCache<T> {
    public final SparseArray<WeakHandleRef<T>> handles = new SparseArray<>();
    public final ReferenceQueue<? super CacheHandle<T>> queue = new ReferenceQueue<>();

    public final CacheHandle<T> lookup(int i) {
        WeakHandleRef<T> ref = handles.get(i);
        // Returns null both for a position never stored and for one whose handle was collected.
        return (ref != null) ? (CacheHandle<T>) ref.get() : null;
    }

    public static final class WeakHandleRef<T> extends WeakReference<CacheHandle<T>> {
        /**
         * key lets a cleared reference, which no longer yields its handle, find and remove its own
         * slot.
         */
        public final int key;

        public WeakHandleRef(int key, CacheHandle<T> handle, ReferenceQueue<? super CacheHandle<T>> q) {
            super(handle, q);
            Intrinsics.checkNotNullParameter(q, "q");
            this.key = key;
        }
    }
}
