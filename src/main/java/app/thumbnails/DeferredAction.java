/*
 * A Runnable with two jobs chosen by kind. Kind 0 re-requests a thumbnail handle for the adapter
 * if the handle still waits for a rebind. Any other kind completes a service binding: when the
 * connection reported is the connector's current one, it marks the callback registry bound and
 * runs the tasks queued while the service was unbound.
 */
package app.thumbnails;

import android.os.IInterface;

import app.playback.bridge.AudioServiceConnection;
import app.serviceconnector.BaseServiceConnection;
import app.serviceconnector.BaseServiceConnector;
import app.serviceconnector.CallbackRegistry;
import app.serviceconnector.ServiceCallable;
import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.LinkedList;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ThumbnailAdapter adapter = (ThumbnailAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CacheHandle h = (CacheHandle) this.argument;
                Intrinsics.checkNotNullParameter(h, "$h");
                // visibleHandles holds handles whose row change was notified but not yet bound, so
                // a handle that onBindViewHolder removed in the meantime is skipped.
                if (adapter.visibleHandles.containsKey(h)) {
                    adapter.requestItem(h);
                }
                return;
            default:
                BaseServiceConnector connector = (BaseServiceConnector) this.target;
                Intrinsics.checkNotNullParameter(connector, "this$0");
                AudioServiceConnection conn = connector.connection;
                BaseServiceConnection connection = (BaseServiceConnection) this.argument;
                // A connection that is no longer the connector's current one is ignored.
                if (connection == conn) {
                    CallbackRegistry sg = connector.serviceGetter;
                    sg.bound = true;
                    sg.notifyBound();
                    // The queue is swapped for an empty list before the loop, so tasks put back
                    // during the loop go to the new list and are not visited again.
                    AbstractCollection<ServiceCallable> oldTasks = (AbstractCollection<ServiceCallable>) sg.pendingTasks;
                    sg.pendingTasks = new LinkedList<>();
                    for (ServiceCallable st : oldTasks) {
                        Intrinsics.checkNotNullExpressionValue(st, "st");
                        IInterface ri = (IInterface) sg.serviceGetter.invoke();
                        // A task runs only while the getter returns a service; otherwise it waits
                        // in the new queue.
                        if (ri == null) {
                            sg.pendingTasks.add(st);
                        } else {
                            try {
                                st.apply(ri);
                            }
                            catch (Throwable error) {
                                // A failing task is printed and skipped, so the remaining tasks
                                // still run.
                                error.printStackTrace();
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
