/*
 * Implements Runnable; each run copies the static DEFAULT_VALUE from MainActivity into a local
 * int.
 */
package app.main;

import com.galratec.main.MainActivity;

public final class FlagReader implements Runnable {
    @Override
    public final void run() {
        // Reads MainActivity's static state
        int value = MainActivity.DEFAULT_VALUE;
    }
}
