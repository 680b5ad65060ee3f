/*
 * Holds the client-side callbacks and the calls waiting for the service. Callbacks are stored as
 * weak references: register creates a stub and adds it through AddCallbackTask on handler.
 * Removals are queued in pendingCallbacks and applied by flushPendingCallbacks before each
 * notifyCallbacks pass. Service calls go through enqueueTask, which runs them on handler when
 * serviceGetter returns a service and otherwise appends them to pendingTasks.
 */
package app.serviceconnector;

import android.os.Handler;
import android.os.IInterface;

import app.context.HubCallbacks;
import app.playback.bridge.PlaybackHub;
import app.playback.bridge.PlaybackHubImpl;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CallbackRegistry<S extends IInterface, C, L> {
    public final Handler handler;
    public final Function0<S> serviceGetter;
    public final ArrayList<WeakReference<C>> callbacks;
    public final LinkedList<C> pendingCallbacks;
    public LinkedList<ServiceCallable<S>> pendingTasks;
    /**
     * unbind clears this and calls onServiceLost only while it is true, so subscribers hear of a
     * loss once per binding.
     */
    public boolean bound;

    public CallbackRegistry(Handler handler, Function0<? extends S> interfaceGetter) {
        Intrinsics.checkNotNullParameter(interfaceGetter, "interfaceGetter");
        this.handler = handler;
        this.serviceGetter = (Function0<S>) (Function0) interfaceGetter;
        this.callbacks = new ArrayList<>();
        this.pendingCallbacks = new LinkedList<>();
        this.pendingTasks = new LinkedList<>();
    }

    /**
     * Posting rather than calling directly keeps every service call on handler, in the order
     * enqueued.
     */
    public final void enqueueTask(ServiceCallable serviceCallable) {
        this.handler.post(new InvokeOrQueueTask(this, serviceCallable));
    }

    // Removes every callback queued for removal from the registered list
    public final void flushPendingCallbacks() {
        // For each queued callback the list is walked backwards, so removing index i only shifts
        // entries already checked, and every entry for that callback goes, duplicates included.
        // Example: list [A, B, A] with A queued: i=2 removes, i=1 keeps B, i=0 removes, leaving
        // [B].
        LinkedList<C> linkedList = this.pendingCallbacks;
        while (true) {
            C callback = linkedList.pollFirst();
            if (callback == null) {
                return;
            }
            ArrayList arrayList = this.callbacks;
            int size = arrayList.size() - 1;
            if (size >= 0) {
                int i = size;
                while (true) {
                    int next = i - 1;
                    if (((WeakReference) arrayList.get(i)).get() == callback) {
                        arrayList.remove(i);
                    }
                    if (next < 0) {
                        break;
                    } else {
                        i = next;
                    }
                }
            }
        }
    }

    /**
     * The stub is returned at once, but its list entry is added only when the handler runs the
     * posted task, so a notifyCallbacks pass before that will not reach it.
     */
    public final Object register(HubCallbacks player) {
        PlaybackHub stub = createStub(player);
        this.handler.post(new AddCallbackTask((PlaybackHubImpl) this, stub));
        return stub;
    }

    public final void notifyCallbacks(Function1<? super C, Unit> action) {
        // Flushing first keeps callbacks queued for removal from being invoked in this pass.
        flushPendingCallbacks();
        Iterator<WeakReference<C>> it = this.callbacks.iterator();
        while (it.hasNext()) {
            C callback = it.next().get();
            // Cleared references are skipped here but stay in the list until the next
            // AddCallbackTask prunes them.
            if (callback != null) {
                action.invoke(callback);
            }
        }
    }

    public abstract PlaybackHub createStub(HubCallbacks player);

    public abstract void onServiceLost();

    /** The service is bound; DeferredAction runs the queued calls right after. */
    public abstract void notifyBound();
}
