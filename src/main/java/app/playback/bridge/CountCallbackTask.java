/*
 * Runnable that delivers a stored count to a one-argument callback, boxing the int as an Integer.
 * RecordItemsCountCallback posts it to the owning hub's handler, so the callback runs on that
 * handler's thread.
 */
package app.playback.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CountCallbackTask implements Runnable {
    public final Function1 callback;
    public final int count;

    public CountCallbackTask(Function1 callback, int count) {
        this.callback = callback;
        this.count = count;
    }

    @Override
    public final void run() {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$callback");
        function1.invoke(Integer.valueOf(this.count));
    }
}
