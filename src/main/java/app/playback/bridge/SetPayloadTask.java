/*
 * Runnable posted from onPayloadChanged. It delivers the service's payload event to the hub's
 * subscribers on the hub's handler.
 */
package app.playback.bridge;

import kotlin.jvm.internal.Intrinsics;
import app.serviceconnector.CallbackRegistry;

public final class SetPayloadTask implements Runnable {
    public final AudioServiceHub service;
    public final int code;
    public final int first;
    public final int second;
    public final String payload;

    public SetPayloadTask(AudioServiceHub audioServiceHub, int code, int first, int second, String str) {
        this.service = audioServiceHub;
        this.code = code;
        this.first = first;
        this.second = second;
        this.payload = str;
    }

    @Override
    public final void run() {
        AudioServiceHub audioServiceHub = this.service;
        Intrinsics.checkNotNullParameter(audioServiceHub, "this$0");
        CallbackRegistry registry = audioServiceHub.serviceGetter;
        String str = this.payload;
        // The service may report a null string. It becomes an empty string because
        // SetPayloadAction rejects null, so (4, 1, 2, null) is delivered as (4, 1, 2, "").
        if (str == null) {
            str = "";
        }
        registry.getClass();
        registry.notifyCallbacks(new SetPayloadAction(this.code, this.first, this.second, str));
    }
}
