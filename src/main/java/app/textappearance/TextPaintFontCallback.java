/*
 * Keeps a TextPaint in step with an asynchronous font load. A retrieved font is applied to the
 * paint before the result goes to the wrapped callback. A failure is only forwarded and leaves the
 * paint with the fallback typeface already set.
 */
package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextPaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public TextPaintFontCallback(TextAppearance textAppearance, TextPaint textPaint, TextAppearanceFontCallback abstractTask) {
        this.appearance = textAppearance;
        this.paint = textPaint;
        this.callback = abstractTask;
    }

    @Override
    public void onFontRetrievalFailed(int code) {
        this.callback.onFontRetrievalFailed(code);
    }

    @Override
    public void onFontRetrieved(Typeface retrievedTypeface, boolean isFallback) {
        // Applying first means the wrapped callback already sees the paint with the new typeface.
        this.appearance.applyFontToPaint(this.paint, retrievedTypeface);
        this.callback.onFontRetrieved(retrievedTypeface, isFallback);
    }
}
