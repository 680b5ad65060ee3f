/*
 * Runs on the registry's handler to add one callback to its weakly held list. It first prunes
 * entries whose referents were already collected, so dead references do not pile up.
 */
package app.serviceconnector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.playback.bridge.PlaybackHubImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AddCallbackTask implements Runnable {
    public final CallbackRegistry owner;
    public final Object callback;

    public AddCallbackTask(PlaybackHubImpl owner, Object callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CallbackRegistry owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ArrayList callbacks = owner.callbacks;
        // Drop references whose callbacks were already collected
        for (int size = callbacks.size() - 1; size >= 0; size--) {
            if (((WeakReference) callbacks.get(size)).get() == null) {
                callbacks.remove(size);
            }
        }
        // The new callback is held only weakly, so something else must keep a strong reference to
        // it (register returns the stub for this) or it can be collected before any notification.
        callbacks.add(new WeakReference(this.callback));
    }
}
