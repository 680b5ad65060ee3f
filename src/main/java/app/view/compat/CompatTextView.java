package app.view.compat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.textappearance.CancellableFontCallback;

/**
 * A text view whose typeface arrives from a font request: the latest request is kept in
 * pendingCallback, and refresh applies the delivered typeface.
 */
public class CompatTextView extends AppCompatTextView {
    public CancellableFontCallback pendingCallback;
    public Typeface typeface;

    public CompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        setTypeface(this.typeface);
    }
}
