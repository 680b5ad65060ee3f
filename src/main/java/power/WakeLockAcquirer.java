/*
 * Holds a partial wake lock while held or recordingActive is set, and releases it once both are
 * clear; callers change those flags, then call update(), which compares the wish with acquired.
 */
package power;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake while recording runs (or while held is set).
 */
public final class WakeLockAcquirer {
    public final PowerManager.WakeLock wakeLock;
    public boolean acquired;
    public boolean held;
    public boolean recordingActive;

    public WakeLockAcquirer(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AudioService:recording");
        // Without reference counting, one release frees the lock however many acquires came
        // before.
        wakeLock.setReferenceCounted(false);
    }

    public final void update() {
        boolean wanted = held || recordingActive;
        if (wanted && !acquired) {
            acquired = true;
            wakeLock.acquire();
        } else if (!wanted && acquired) {
            acquired = false;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
