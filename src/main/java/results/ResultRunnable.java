package results;

import kotlin.jvm.functions.Function1;

/**
 * Hands a result to its callback on the thread that runs this runnable.
 */
public final class ResultRunnable implements Runnable {
    public final Function1 callback;
    public final Object result;

    public ResultRunnable(int kind, Function1 callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.result);
    }
}
