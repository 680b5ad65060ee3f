/*
 * RecyclerView adapter that shows a title for each record and pulses a placeholder until the
 * record is loaded. It owns a ThumbnailFetcher and receives its results through a CallbackBridge:
 * a new count changes itemCount, and a delivered handle goes to requestItem, which marks the
 * handle in visibleHandles and asks for the row to be rebound. Binding clears that mark, finds or
 * creates the row's handle, widens the fetcher's window when visible rows fall outside it, and
 * requests a load while the handle has no value. offset is 0 here, so adapter rows equal record
 * positions.
 */
package app.thumbnails;

import com.galratec.main.R;


import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;

import app.main.UiEnvironment;
import app.runtime.SlicedList;
import app.runtime.Wrapper;
import holders.ActionClickListener;
import holders.ItemClickListener;
import holders.ThumbnailHolder;
import kotlin.jvm.internal.Intrinsics;
import service.records.Record;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ThumbnailFetcher loader;
    /**
     * Handles whose row change was notified but not yet bound. Keys are weak and compared by
     * identity, so a collected handle drops out by itself.
     */
    public final WeakHashMap<CacheHandle<?>, Object> visibleHandles;
    /**
     * Starts at 1 before any count arrives, then is set to offset plus each reported count.
     */
    public int itemCount;
    /**
     * Rows below offset get view type 1 and are not bound to records; with offset 0 there are
     * none.
     */
    public final int offset;
    public final boolean showOverlay;

    public final UiEnvironment env;
    public final ThumbnailCallbacks clickListener;
    public final AttachListener attachListener;

    public ThumbnailAdapter(UiEnvironment env, LinearLayoutManager layoutManager, ThumbnailCallbacks clickListener) {
        Intrinsics.checkNotNullParameter(env, "env");
        this.env = env;
        this.offset = 0;
        this.clickListener = clickListener;
        this.showOverlay = true;

        this.visibleHandles = new WeakHashMap<CacheHandle<?>, Object>();
        this.itemCount = 1;
        this.loader = new ThumbnailFetcher(env, new CallbackBridge(this), layoutManager);
        this.attachListener = new AttachListener(this);
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final int getItemViewType(int i) {
        int viewType = 2;
        if (i < this.offset) {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The attach listener is added for each RecyclerView and removed again in
        // onDetachedFromRecyclerView.
        recyclerView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ThumbnailHolder viewHolder = (ThumbnailHolder) holder;

        if (pos >= offset) {
            final int position = pos - offset;

            CacheHandle<Wrapper<Record>> h;
            // When the window covers the row, source.get fills an empty slot by finding or
            // creating the handle.
            if (loader.window.isInRange(position)) {
                SlicedList<CacheHandle<Wrapper<Record>>> current = loader.window;
                if (!current.isInRange(position)) {
                    throw new IndexOutOfBoundsException();
                }
                int index = position - current.start;
                Object[] elements = current.elements;
                Object item = elements[index];
                if (item == null) {
                    item = current.source.get(position);
                    elements[index] = item;
                }
                h = (CacheHandle<Wrapper<Record>>) item;
            } else {
                LinearLayoutManager layoutManager = loader.layoutManager;
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                // -1 means the layout manager has no visible rows, and then the window stays as it
                // is.
                if (firstVisible != -1) {
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    if (lastVisible != -1) {
                        int firstVisibleIndex = Math.min(firstVisible, lastVisible);
                        int lastVisibleIndex = Math.max(firstVisible, lastVisible);

                        SlicedList<CacheHandle<Wrapper<Record>>> window = loader.window;
                        // The window is rebuilt only when the visible range goes past it.
                        if (firstVisibleIndex < window.start ||
                            lastVisibleIndex > window.end) {
                            // Visible rows 10 to 14 with lastRequested 100 give visibleCount 14,
                            // visStart 10 and visSpan 4, so the new window runs from 6 to 18, one
                            // span on each side. Rows 0 to 1 give visibleCount 2, visStart 0 and
                            // span 2, so the window runs from 0 to 4.
                            int visibleCount = Math.max(lastVisibleIndex, 2);
                            int visStart = Math.min(firstVisibleIndex, visibleCount - 2);
                            int visSpan = visibleCount - visStart;
                            int fetchStart = Math.max(0, visStart - visSpan);
                            // fetchEnd never passes lastRequested, so the window does not reach
                            // beyond the count.
                            int fetchEnd = Math.min(loader.lastRequested, visibleCount + visSpan);

                            // Widen the window around the visible range
                            SlicedList<CacheHandle<Wrapper<Record>>> window3 = loader.window;
                            loader.window = new SlicedList<>(window3, fetchStart, fetchEnd);
                        }
                    }
                }

                if (loader.window.isInRange(position)) {
                    SlicedList<CacheHandle<Wrapper<Record>>> current = loader.window;
                    if (!current.isInRange(position)) {
                        throw new IndexOutOfBoundsException();
                    }
                    int index = position - current.start;
                    Object[] elements = current.elements;
                    Object item = elements[index];
                    if (item == null) {
                        item = current.source.get(position);
                        elements[index] = item;
                    }
                    h = (CacheHandle<Wrapper<Record>>) item;
                } else {
                    // Still outside the window, the handle comes straight from the cache and is
                    // created and registered there if missing, with the same purge as
                    // HandlePool.get.
                    final HandleCache<Wrapper<Record>> cache = loader.handleCache;
                    h = cache.lookup(position);
                    if (h == null) {
                        // Purge cleared weak refs
                        ReferenceQueue queue = cache.queue;
                        Reference ref;
                        while ((ref = queue.poll()) != null) {
                            if (ref instanceof HandleCache.WeakHandleRef) {
                                int k = ((HandleCache.WeakHandleRef<?>) ref).key;
                                Reference<?> existing = cache.handles.get(k);
                                if (existing == ref) {
                                    cache.handles.remove(k);
                                }
                            }
                        }
                        h = new CacheHandle<>(position);
                        SparseArray sparseArray = cache.handles;
                        sparseArray.put(position, new HandleCache.WeakHandleRef(position, h, queue));
                    }
                }
            }

            // Only positions below the count whose handle has no value are requested, so a loaded
            // handle is not fetched again on rebind.
            if (h.position >= 0 &&
                h.position < loader.lastRequested &&
                h.value == null) {
                loader.requestLoad(h);
            }

            // The row is being bound now, so its pending mark is cleared.
            visibleHandles.remove(h);

            viewHolder.bind(h);

            // Recycled views are reset first. 8 is View.GONE, which hides the action view until a
            // record is present.
            viewHolder.actionView.setVisibility(8);

            viewHolder.titleView.clearAnimation();
            viewHolder.titleView.setText("");
            viewHolder.titleView.setBackground(null);

            CacheHandle<Wrapper<Record>> handle;
            Record record = null;
            handle = viewHolder.getHandle();
            if (handle != null) {
                Wrapper<Record> wrappedRecord = handle.value;
                if (wrappedRecord != null) {
                    record = wrappedRecord.value;
                }
            }

            // With no record, the title gets the theme's highlight color and fades between full
            // and half opacity, 1000 ms each way. The fade repeats until clearAnimation on the
            // next bind.
            if (record == null) {
                Context context = viewHolder.titleView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "titleView.context");
                TypedValue rv = new TypedValue();
                context.getTheme().resolveAttribute(com.galratec.main.R.attr.colorControlHighlight, rv, true);
                viewHolder.titleView.setBackgroundColor(rv.data);
                AlphaAnimation loopAnimation = new AlphaAnimation(1.0F, 0.5F);
                loopAnimation.setDuration(1000L);
                loopAnimation.setRepeatCount(Animation.INFINITE);
                loopAnimation.setRepeatMode(Animation.REVERSE);
                viewHolder.titleView.startAnimation(loopAnimation);
            } else {
                // The action view is shown only when showOverlay is set, and this constructor
                // always sets it.
                if (showOverlay) {
                    viewHolder.actionView.setVisibility(View.VISIBLE);
                }

                viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder));
                viewHolder.actionView.setOnClickListener(new ActionClickListener(viewHolder));
                viewHolder.titleView.setText(record.name);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ThumbnailHolder(view, clickListener);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.removeOnAttachStateChangeListener(attachListener);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
        // A holder attached while its handle is still marked has a change that was not bound yet,
        // so a posted DeferredAction sends requestItem again if the mark is still there.
        CacheHandle<Wrapper<Record>> h = thumbnailHolder.getHandle();
        if (h != null) {
            if (visibleHandles.containsKey(h)) {
                env.handler.post(new DeferredAction(0, this, h));
            }
        }
    }

    /**
     * Maps a record position to an adapter row, so position 3 with offset 0 becomes row 3.
     * Positions outside 0 to itemCount minus 1 are ignored and not marked.
     */
    public final void requestItem(CacheHandle<?> i) {
        int index = i.position + offset;
        if (index >= 0 && index < itemCount) {
            visibleHandles.put(i, this);
            notifyItemChanged(index);
        }
    }
}
