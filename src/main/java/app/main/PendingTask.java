package app.main;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.recorder.PermissionsScreen;
import app.thumbnails.ThumbnailAdapter;

/**
 * A task posted to the main handler; kind picks what it does and the target's type.
 * 1: PermissionsScreen, asks for the storage permission where the app's storage still needs it
 * (up to API 28) and it is missing; the screen's storage handler gets the result.
 * 2: ThumbnailAdapter, whose list was attached to a window again: its fetcher asks for the record
 * count and the rows anew.
 */
public final class PendingTask implements Runnable {
    public final int kind;
    public final Object target;

    public PendingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                PermissionsScreen screen = (PermissionsScreen) this.target;
                AppCompatActivity activity = screen.env.activity;
                String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, screen.permissionHelper.storageRequestCode);
                }
                return;
            case 2:
                ((ThumbnailAdapter) this.target).loader.armDelivery();
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
