package app.view.compat;

import androidx.core.view.ViewCompat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Helper listener that waits for a view to be attached before requesting apply insets.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        // It removes itself first, so each registration requests insets once; later attaches do
        // not request again.
        v.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // No-op
    }
}
