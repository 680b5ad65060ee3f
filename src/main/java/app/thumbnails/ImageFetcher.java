/*
 * Base of thumbnail loading. It keeps a weak cache of per-position handles, a SlicedList window of
 * handles around the visible rows, and the last count reported. armDelivery schedules a count
 * request through the scheduler. When the count arrives, drainHandles calls the subclass's
 * requestLoad for the handles in the window and for every other live handle. Results come back
 * through callbacks, which the adapter uses to redraw rows.
 */
package app.thumbnails;

import android.graphics.Point;
import android.os.Handler;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.ref.Reference;

import app.main.UiEnvironment;
import app.runtime.DeferredTask;
import app.runtime.HandlerState;
import app.runtime.SlicedList;
import app.runtime.Ticker;
import app.runtime.Wrapper;
import display.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import service.records.Record;
import kotlin.Unit;

public abstract class ImageFetcher<T> {
    public final Callbacks<T> callbacks;
    public final LinearLayoutManager layoutManager;
    /**
     * Shared with the window's HandlePool and the adapter, which all create or look up handles
     * through it.
     */
    public final HandleCache<Wrapper<T>> handleCache;
    public final HandlerState scheduler;
    public final UiEnvironment env;
    public final Point thumbnailSize;
    /**
     * Not final, because the adapter replaces it with a wider window when rows outside it become
     * visible.
     */
    public SlicedList<CacheHandle<Wrapper<T>>> window;
    /**
     * Last count received. It starts at 0, so no position is loaded or delivered before the first
     * count.
     */
    public int lastRequested;
    /**
     * Set once a count was reported; an unchanged count notifies again only while this is false.
     */
    public boolean pending;

    public interface Callbacks<T> {
        void onHandleRequested(CacheHandle<Wrapper<T>> handle);
        void onRangeChanged(int position);
    }

    public ImageFetcher(UiEnvironment env, CallbackBridge callbacks, LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(env, "env");
        this.env = env;
        this.callbacks = (Callbacks<T>) callbacks;
        this.layoutManager = layoutManager;
        Handler handler = env.handler;
        // The scheduler's task is ActionTask kind 0, which asks the hub for the count.
        this.scheduler = new HandlerState(handler, new ActionTask(0, this));

        // A square of 48 dp converted to pixels for the activity's display.
        int dp = DimensionUtils.dpToPx(env.activity, 48);
        this.thumbnailSize = new Point(dp, dp);

        this.handleCache = new HandleCache<>();
        this.window = new SlicedList(new HandlePool((ImageFetcher<Object>) this));
    }

    public abstract void requestLoad(CacheHandle<Wrapper<T>> handle);

    /**
     * Requests a load for each window slot that has a cached handle, without creating missing
     * ones, then for each live cached handle outside the window.
     */
    public final void drainHandles() {
        SlicedList<CacheHandle<Wrapper<T>>> current = this.window;
        current.getClass();
        Object[] elements = current.elements;
        int length = elements.length;
        for (int i = 0; i < length; i++) {
            int start = current.start;
            int position = i + start;
            Object item = elements[position - start];
            if (item == null) {
                // load does not create, so a slot for a position with no handle stays null and is
                // skipped.
                item = current.source.load(position);
                elements[position - start] = item;
            }
            if (item != null) {
                requestLoad((CacheHandle<Wrapper<T>>) item);
                Unit unit = Unit.INSTANCE;
            }
        }

        HandleCache<Wrapper<T>> cache = this.handleCache;

        // Purge cleared weak refs
        Reference<?> ref;
        // Cleared references are dropped first, so the scan below visits only slots that may still
        // hold a handle.
        while ((ref = cache.queue.poll()) != null) {
            if (ref instanceof HandleCache.WeakHandleRef) {
                int k = ((HandleCache.WeakHandleRef<?>) ref).key;
                Reference<?> existing = cache.handles.get(k);
                if (existing == ref) {
                    cache.handles.remove(k);
                }
            }
        }

        SparseArray<HandleCache.WeakHandleRef<Wrapper<T>>> rawMap = cache.handles;
        int size = rawMap.size();
        for (int i = 0; i < size; i++) {
            HandleCache.WeakHandleRef<Wrapper<T>> ref2 = rawMap.valueAt(i);
            if (ref2 != null) {
                CacheHandle<Wrapper<T>> handle2 = ref2.get();
                if (handle2 != null) {
                    if (!window.isInRange(handle2.position)) {
                        this.requestLoad(handle2);
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
            }
        }
    }

    /**
     * A count request starts only from IDLE: the state becomes ARMED, and the scheduler's task and
     * a DeferredTask are posted. A call in any other state only marks CAUGHT.
     */
    public final void armDelivery() {
        HandlerState state = scheduler;
        if (state.state == Ticker.State.IDLE) {
            state.state = Ticker.State.ARMED;
            Handler handler = state.handler;
            handler.post(state.task);
            handler.post(new DeferredTask(0, state));
        } else {
            state.state = Ticker.State.CAUGHT;
        }
    }

    /**
     * True when the handle already holds other: both null, the same object, or equal by
     * Intrinsics.areEqual. A value that is not a Record throws ClassCastException.
     */
    public static boolean isSamePayload(CacheHandle<?> handle, Object other) {
        Wrapper<?> wrapper = (Wrapper<?>) handle.value;
        Object current = wrapper != null ? wrapper.value : null;
        return current == other || (current != null && other != null && Intrinsics.areEqual((Record) current, (Record) other));
    }
}
