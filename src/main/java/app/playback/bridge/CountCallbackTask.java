package app.playback.bridge;

import F3.l_2;
import G3.i_2;

/**
 * Delivers the count to callback, boxed as an Integer, on the thread that runs it.
 */
public final class CountCallbackTask implements Runnable {
    public final l_2 callback;
    public final int count;

    public CountCallbackTask(l_2 callback, int count) {
        this.callback = callback;
        this.count = count;
    }

    @Override
    public final void run() {
        l_2 function1 = this.callback;
        i_2.e(function1, "$callback");
        function1.c(Integer.valueOf(this.count));
    }
}
