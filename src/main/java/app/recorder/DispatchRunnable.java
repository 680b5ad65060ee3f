/*
 * Runnable whose kind picks the action. Kind 0 retries navigation from a PermissionsScreen. Kind 1
 * opens a Toolbar's overflow menu. Any other kind tells a RecordManager's listener that the
 * records changed. owner must be of the class that the chosen branch casts to.
 */
package app.recorder;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.Toolbar;

import service.records.RecordManager;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DispatchRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PermissionsScreen this$0 = (PermissionsScreen) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Goes forward only if RECORD_AUDIO is granted by the time the runnable runs.
                this$0.navigateToRoot();
                return;
            case 1:
                ((Toolbar) this.owner).showOverflowMenu();
                return;
            default:
                RecordManager this$02 = (RecordManager) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.listener.notifyChanged();
                return;
        }
    }
}
