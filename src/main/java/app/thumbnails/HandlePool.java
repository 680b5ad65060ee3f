/*
 * Feeds handles to a SlicedList window from the owner's handle cache. load only returns a handle
 * that already exists and can give null, while get always returns one and creates and registers it
 * when needed.
 */
package app.thumbnails;

import android.util.SparseArray;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

import app.runtime.SlicedList;
import app.runtime.Wrapper;

public final class HandlePool implements SlicedList.Reader<CacheHandle<Wrapper<Object>>> {
    public final ImageFetcher<Object> owner;

    public HandlePool(ImageFetcher<Object> owner) {
        this.owner = owner;
    }

    @Override
    public final CacheHandle<Wrapper<Object>> load(int i) {
        return this.owner.handleCache.lookup(i);
    }

    @Override
    public final CacheHandle<Wrapper<Object>> get(int i) {
        HandleCache<Wrapper<Object>> cache = this.owner.handleCache;
        CacheHandle<Wrapper<Object>> handle = cache.lookup(i);

        // Before creating a handle, cleared references are purged. A slot is removed only if it
        // still holds that same reference, so a newer handle stored under the key stays.
        if (handle == null) {
            // Purge cleared weak refs
            ReferenceQueue queue = cache.queue;
            Reference ref;
            while ((ref = queue.poll()) != null) {
                if (ref instanceof HandleCache.WeakHandleRef) {
                    int k = ((HandleCache.WeakHandleRef) ref).key;
                    Reference current = cache.handles.get(k);
                    if (current == ref) {
                        cache.handles.remove(k);
                    }
                }
            }
            handle = new CacheHandle(i);
            SparseArray sparseArray = cache.handles;

            // The cache holds the new handle only weakly, so it survives only while a caller, such
            // as the window array or a view holder, keeps it.
            sparseArray.put(i, new HandleCache.WeakHandleRef(i, handle, queue));
        }

        return handle;
    }
}
