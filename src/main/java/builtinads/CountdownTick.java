package builtinads;

import android.os.Handler;

import com.galratec.musicplayer.ads.builtin.BuiltinAdActivity;

/**
 * One tick of the built-in ad countdown; updateCountdown posts the next one while time is left.
 */
public final class CountdownTick implements Runnable {
    public final BuiltinAdActivity activity;
    public final Handler handler;

    public CountdownTick(int kind, BuiltinAdActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.activity.updateCountdown(this.handler);
    }
}
