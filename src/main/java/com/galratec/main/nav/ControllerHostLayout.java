/*
 * A FrameLayout that saves and restores only its own view state: both dispatch overrides use the
 * self-only freeze and thaw calls, so the children's state is neither written into nor read from
 * the container, and their state must be kept some other way.
 */
package com.galratec.main.nav;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

public final class ControllerHostLayout extends FrameLayout {

    /**
     * Suppress {@link android.view.View#dispatchSaveInstanceState}.
     */
    @Override
    public final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    /**
     * Suppress {@link android.view.ViewGroup#dispatchRestoreInstanceState}.
     */
    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }
    
    public ControllerHostLayout(Context context, AttributeSet attrs) {
        // Uses a default style attribute of 0; the context is checked for null only after the
        // superclass constructor has used it.
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
