/*
 * Runnable posted from onFlagChanged to the hub's handler. run sends a new ResetAction to the hub
 * registry's notifyCallbacks.
 */
package app.playback.bridge;

import kotlin.jvm.internal.Intrinsics;
import app.serviceconnector.CallbackRegistry;

public final class ResetStateTask implements Runnable {
    public final AudioServiceHub service;
    public final int index;
    public final boolean enabled;

    public ResetStateTask(AudioServiceHub audioServiceHub, int index, boolean enabled) {
        this.service = audioServiceHub;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        AudioServiceHub audioServiceHub = this.service;
        Intrinsics.checkNotNullParameter(audioServiceHub, "this$0");
        CallbackRegistry registry = audioServiceHub.serviceGetter;
        // Throws if the hub's serviceGetter is null, before any action is built.
        registry.getClass();
        registry.notifyCallbacks(new ResetAction(1));
    }
}
