/*
 * Applies an asynchronously loaded font to a text view unless this callback has been cancelled.
 * When either result arrives, it cancels the view's pending callback, then sets the view's
 * typeface and refreshes only if the typeface actually changes. A failure applies the typeface
 * given at construction instead of a loaded one.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;
import app.view.compat.CompatTextHolder;
import app.view.compat.CompatTextView;

public final class CancellableFontCallback extends TextAppearanceFontCallback {
    public final Typeface typeface;
    public final TextViewRef viewRef;
    /**
     * Once true, both result methods do nothing; another callback's delivery sets it through the
     * view's pendingCallback.
     */
    public boolean cancelled;

    public CancellableFontCallback(CompatTextHolder viewRef, Typeface typeface) {
        this.typeface = typeface;
        this.viewRef = viewRef;
    }

    @Override
    public void onFontRetrievalFailed(int code) {
        if (!this.cancelled) {
            // viewRef is typed as TextViewRef but used as CompatTextHolder; the constructor's
            // parameter type keeps that cast valid.
            CompatTextView textView = ((CompatTextHolder) this.viewRef).textView;
            CancellableFontCallback callback = textView.pendingCallback;
            if (callback != null) {
                callback.cancelled = true;
            }
            Typeface currentTypeface = textView.typeface;
            Typeface targetTypeface = this.typeface;
            // Reference comparison: when the same Typeface object is already set, the refresh is
            // skipped.
            if (currentTypeface != targetTypeface) {
                textView.typeface = targetTypeface;
                textView.refresh();
            }
        }
    }

    @Override
    public void onFontRetrieved(Typeface retrievedTypeface, boolean isFallback) {
        if (!this.cancelled) {
            CompatTextView textView = ((CompatTextHolder) this.viewRef).textView;
            CancellableFontCallback callback = textView.pendingCallback;
            if (callback != null) {
                callback.cancelled = true;
            }
            Typeface currentTypeface = textView.typeface;
            Typeface targetTypeface = retrievedTypeface;
            if (currentTypeface != targetTypeface) {
                textView.typeface = targetTypeface;
                textView.refresh();
            }
        }
    }

    /**
     * An empty marker type; the callback reaches its view only through the CompatTextHolder cast.
     */
    public interface TextViewRef {
    }
}
