/*
 * Keeps one bound service for the app: it starts and binds the service, retries while the binding
 * is missing, and restarts after losses. The connector owns the current connection, the service
 * interface and its foreground callback. ConnectionCallbacks fills service and callback once a
 * binding is established, and unbind clears them. The registry built in the constructor reads the
 * service through a ServiceGetter, so queued calls see the current value. Tasks compare their
 * connection against connection so that work from a replaced binding is dropped.
 */
package app.serviceconnector;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.util.Log;

import app.playback.bridge.AudioServiceConnection;
import app.playback.bridge.AudioServiceHub;
import app.playback.bridge.DispatchFunction;
import app.tasks.RestartRunnable;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import service.records.DeferredRunnable;

public abstract class BaseServiceConnector<S extends IInterface, L extends IInterface, C, A extends ForegroundListener, H extends CallbackRegistry<S, C, ?>> {
    public final Context context;
    public final Handler handler;
    public final H serviceGetter;
    public final boolean useForegroundService;
    public final boolean autoRestart;
    public boolean inForeground;
    public boolean started;
    public AudioServiceConnection connection;
    public boolean restartPending;
    public S service;
    public A callback;

    public BaseServiceConnector(Context context, Handler handler, DispatchFunction dispatchFunction) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.handler = handler;
        this.useForegroundService = true;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.context = applicationContext;
        // The dispatch function builds the callback registry around a getter tied to this
        // connector. Registry calls therefore read service lazily and can trigger a pending
        // restart.
        this.serviceGetter = (H) dispatchFunction.invoke(new ServiceGetter(this));
        this.autoRestart = true;
        this.inForeground = true;
    }

    /**
     * Tears down the current binding first, so service, callback and connection are cleared before
     * the posted restart step runs on the handler.
     */
    public final void restart() {
        Log.d("BaseServiceConnector", "restart");
        unbind();
        this.handler.post(new RestartRunnable(3, this));
    }

    /**
     * Records the state even when not started. A later binding then learns it, because
     * ConnectionCallbacks sends false to a new service when inForeground is false.
     */
    public final void setForeground(boolean fg) {
        this.inForeground = fg;
        if (!this.started) {
            return;
        }
        if (fg && this.autoRestart && this.service == null && this.restartPending) {
            this.restartPending = false;
            restart();
        }
        // If restart ran just above, unbind has already nulled callback, so the change is not
        // forwarded in that case.
        A callback = this.callback;
        if (callback != null) {
            try {
                callback.onForegroundChanged(fg);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final void startAndBind(BaseServiceConnection<?, ?, ?> baseServiceConnection) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String permission = "android.permission.RECORD_AUDIO";
        String str;
        // Without the record permission the service is neither started nor bound; only a log line
        // is written and the caller gets no signal.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            str = "no record permission";
        } else {
            // From API 26, a service started from the background must go through
            // startForegroundService; older versions use a plain startService.
            if (this.useForegroundService) {
                // The service class comes from the AudioServiceHub subclass, so this connector
                // must be one at runtime or the cast throws ClassCastException.
                Intent intent = new Intent(context, ((AudioServiceHub) this).serviceClass);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, intent);
                } else {
                    context.startService(intent);
                }
                permission = "startAndBindService() result: ";
            } else {
                context.startService(new Intent(context, ((AudioServiceHub) this).serviceClass));
                permission = "startAndBindService() result: ";
            }
            StringBuilder sb = new StringBuilder(permission);
            // The result is only logged, never acted on.
            sb.append(context.bindService(new Intent(context, ((AudioServiceHub) this).serviceClass), baseServiceConnection, Context.BIND_AUTO_CREATE));
            str = sb.toString();
        }
        Log.d("BaseServiceConnector", str);
    }

    // Tries to bind again and re-checks the same connection a second later
    public final void scheduleRebind(BaseServiceConnection<?, ?, ?> baseServiceConnection) {
        // Each guard ends the retry: after stop, once a newer connection has replaced this one, or
        // once this binding has connected.
        if (!this.started || baseServiceConnection != this.connection || baseServiceConnection.connected) {
            return;
        }
        if (this.inForeground) {
            try {
                startAndBind(baseServiceConnection);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            Log.d("BaseServiceConnector", "app is not in foreground, so not trying to start service");
        }
        // Posted even in the background, so the connection is looked at again after 1000 ms
        // whether or not a bind was attempted.
        this.handler.postDelayed(new DeferredRunnable(1, this, baseServiceConnection), 1000L);
    }

    /** Unbinds for good: the retry loop and a later restart step stop too. */
    public final void stop() {
        if (this.started) {
            this.started = false;
            unbind();
        }
    }

    /**
     * A second call finds bound false and connection null, so it only clears service and callback
     * again.
     */
    public final void unbind() {
        // The subscribers hear of the loss once, and bound stays false until the next binding.
        if (this.serviceGetter.bound) {
            this.serviceGetter.bound = false;
            this.serviceGetter.onServiceLost();
        }
        // Service and callback are cleared before unbinding, so calls arriving through the getter
        // from now on are queued instead of reaching the old interface.
        this.service = null;
        this.callback = null;
        AudioServiceConnection audioServiceConnection = this.connection;
        if (audioServiceConnection == null) {
            return;
        }
        // Connection is cleared whether unbindService succeeds or throws (it throws
        // IllegalArgumentException for a connection that is not registered), so the next bind
        // starts from null on every path.
        try {
            this.context.unbindService(audioServiceConnection);
            this.connection = null;
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                this.connection = null;
            } catch (Throwable inner) {
                this.connection = null;
                throw inner;
            }
        }
    }
}
