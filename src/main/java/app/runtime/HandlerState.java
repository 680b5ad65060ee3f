package app.runtime;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import app.thumbnails.ActionTask;

/**
 * A ticker using a handler instance to execute the timer task.
 */

public final class HandlerState extends Ticker {

    /**
     * Runs the timer task and the recheck runnables posted by StateTask and DeferredTask.
     */
    public final Handler handler;

    public HandlerState(Handler handler, ActionTask task) {
        super(task);
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }
}
