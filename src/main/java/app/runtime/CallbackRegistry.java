/*
 * Holds two int-keyed sparse arrays, one of permission-result listeners and one of no-argument
 * callbacks; it has no methods, so callers put and remove entries directly.
 */
package app.runtime;

import android.util.SparseArray;

public final class CallbackRegistry {

    public final SparseArray<PermissionListener> permissionListeners = new SparseArray<>();
    public final SparseArray<Callback> callbacks = new SparseArray<>();

    public interface PermissionListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface Callback {
        void invoke();
    }
}
