package app.view.compat;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * Static helpers for window insets, locating the content root, layout direction and blend-mode
 * conversion.
 */
public final class WindowInsetsHelper {

    /**
     * Registers a listener that receives the window insets together with a copy of
     * the view's padding as it was at registration time, then requests the insets.
     */
    public static void applyWindowInsets(View view, final InsetsListener listener) {
        // Capture view's original padding before insets are applied
        final Insets initialPadding = new Insets();
        // left holds the start padding and right the end padding, so under RTL left is the
        // physical right side.
        initialPadding.left = ViewCompat.getPaddingStart(view);
        initialPadding.top = view.getPaddingTop();
        initialPadding.right = ViewCompat.getPaddingEnd(view);
        initialPadding.bottom = view.getPaddingBottom();

        // Register listener on the view
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Each call gets its own copy of the initial padding
                Insets padding = new Insets();
                // A fresh copy per call lets the listener change the padding it receives without
                // affecting later insets passes.
                padding.left = initialPadding.left;
                padding.top = initialPadding.top;
                padding.right = initialPadding.right;
                padding.bottom = initialPadding.bottom;
                // Whatever the listener returns is passed back as the result of the insets
                // dispatch.
                return listener.onApplyWindowInsets(v, insets, padding);
            }
        });

        // Request insets
        if (ViewCompat.isAttachedToWindow(view)) {
            // Attached: request immediately
            ViewCompat.requestApplyInsets(view);
        } else {
            // Not attached: wait until attached, then request
            view.addOnAttachStateChangeListener(new AttachStateListener());
        }
    }

    /**
     * Callback interface for receiving window insets along with the view's initial padding.
     */
    public interface InsetsListener {
        /**
         * initialPadding is the padding captured at registration, copied for this call; changes to
         * it are not kept.
         */
        WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, Insets initialPadding);
    }

    /**
     * Mutable holder for padding values (start, top, end, bottom).
     */
    public static final class Insets {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /**
     * Finds the content root ViewGroup of the view's window, falling back to the
     * root view when it is a ViewGroup other than the view itself.
     */
    public static ViewGroup findContentRoot(android.view.View decorView) {
        // A null view gives null.
        if (decorView == null) return null;
        android.view.View rootView = decorView.getRootView();
        ViewGroup content = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (content != null) return content;
        // Fallback: use the root view itself
        if (rootView != decorView && rootView instanceof ViewGroup) {
            return (ViewGroup) rootView;
        }
        return null;
    }

    /**
     * Checks if the view's layout direction is RTL.
     */
    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view)
                == android.util.LayoutDirection.RTL;
    }

    /**
     * Converts an int mode constant to the matching PorterDuff.Mode,
     * returning the given default for unknown values.
     */
    public static android.graphics.PorterDuff.Mode toPorterDuffMode(int mode,
            android.graphics.PorterDuff.Mode defaultValue) {
        // Only these six values map to a mode. Any other value, including 0, returns defaultValue
        // unchanged, and that may be null.
        switch (mode) {
            case 3: return android.graphics.PorterDuff.Mode.SRC_OVER;
            case 5: return android.graphics.PorterDuff.Mode.SRC_IN;
            case 9: return android.graphics.PorterDuff.Mode.SRC_ATOP;
            case 14: return android.graphics.PorterDuff.Mode.MULTIPLY;
            case 15: return android.graphics.PorterDuff.Mode.SCREEN;
            case 16: return android.graphics.PorterDuff.Mode.ADD;
            default: return defaultValue;
        }
    }
}
