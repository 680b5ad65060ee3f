package app.view.compat;

import app.textappearance.CancellableFontCallback;

/**
 * The text view a CancellableFontCallback delivers its typeface to.
 */
public final class CompatTextHolder implements CancellableFontCallback.TextViewRef {
    public final CompatTextView textView;

    public CompatTextHolder(CompatTextView textView) {
        this.textView = textView;
    }
}
