/*
 * Click listener whose kind picks the action. Kind 0 asks a PermissionsScreen for the audio
 * permission and then tries to open its root screen. Any other kind asks a ToggleControl to flip
 * its value.
 */
package app.recorder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import controls.ToggleControl;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DispatchClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PermissionsScreen this$0 = (PermissionsScreen) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.requestAudioPermission();
                // navigateToRoot only moves on when RECORD_AUDIO is already granted. If it was
                // granted, the request is skipped and navigation happens at once. Otherwise the
                // system prompt opens and this call does nothing.
                this$0.navigateToRoot();
                return;
            default:
                ToggleControl toggle = (ToggleControl) this.owner;
                Intrinsics.checkNotNullParameter(toggle, "this$0");
                // The negated value goes out through onChange. checked itself is not written here.
                Boolean valueOf = !toggle.checked;
                toggle.onChange.invoke(valueOf);
                return;
        }
    }
}
