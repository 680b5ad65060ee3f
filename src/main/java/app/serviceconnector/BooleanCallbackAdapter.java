/*
 * Adapts a service-side CallbackHandle to ForegroundListener. Each foreground change is passed on
 * as onResult, and any error it throws is printed instead of propagated.
 */
package app.serviceconnector;

import app.audioservice.CallbackHandle;

public final class BooleanCallbackAdapter implements ForegroundListener {
    public final CallbackHandle callback;

    public BooleanCallbackAdapter(CallbackHandle callbackHandle) {
        this.callback = callbackHandle;
    }

    @Override
    public final void onForegroundChanged(boolean fg) {
        try {
            this.callback.onResult(fg);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
