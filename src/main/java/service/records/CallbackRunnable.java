package service.records;

public final class CallbackRunnable implements Runnable {
    
    public final F3.l_2 callback;
    public final int value;

    public CallbackRunnable(F3.l_2 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    /**
     * Passes value to callback on whichever thread runs this runnable.
     */
    @Override
    public final void run() {
        F3.l_2 callback = this.callback;
        G3.i_2.e(callback, "$cb");
        callback.c(this.value);
    }
}
