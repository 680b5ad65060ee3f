package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import app.context.AbstractTask;

/**
 * Re-applies the delivered typeface to the paint before forwarding the result. Failures are
 * forwarded unchanged.
 */
public final class TextPaintFontCallback extends AbstractTask {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final AbstractTask callback;

    public TextPaintFontCallback(TextAppearance textAppearance, TextPaint textPaint, AbstractTask abstractTask) {
        super(0);
        this.appearance = textAppearance;
        this.paint = textPaint;
        this.callback = abstractTask;
    }

    @Override
    public void onFailed(int code) {
        this.callback.onFailed(code);
    }

    @Override
    public void onFontRetrieved(Typeface retrievedTypeface, boolean isFallback) {
        this.appearance.applyFontToPaint(this.paint, retrievedTypeface);
        this.callback.onFontRetrieved(retrievedTypeface, isFallback);
    }
}
