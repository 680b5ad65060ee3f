package app;

import com.galratec.main.SplashActivity;

/**
 * Posted by the splash screen: kind 0 opens the main activity once the splash delay has passed.
 */
public final class LaunchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LaunchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            ((SplashActivity) this.target).launchMainActivity();
        }
    }
}
