package service.records;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that, when run, passes the stored int, boxed as an Integer, to the stored callback; the
 * callback is null-checked only at run time.
 */
public final class CallbackRunnable implements Runnable {
    
    public final Function1 callback;
    public final int value;

    public CallbackRunnable(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$cb");
        callback.invoke(this.value);
    }
}
