/*
 * Reads a text appearance style into fields and applies it to a TextPaint, loading a custom font
 * when one is named. ensureTypeface builds a fallback from the family name or the typeface index.
 * getFont loads the font resource synchronously, and fetchFont loads it through ResourcesCompat's
 * callback and reports to a TextAppearanceFontCallback. These paths share typeface and fontLoaded,
 * so once one finishes a load attempt the others reuse the stored typeface. updateMeasureState and
 * updateDrawState set up the paint and request a later update while the font is still loading.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.resources.TextAppearanceFontCallback;
import app.styles.AttrIds;

public final class TextAppearance {
    public final ColorStateList textColor;
    public final int textStyle;
    /**
     * The style gives this as a dimension in pixels, and applyFontToPaint copies it to the paint.
     */
    public float textSize;
    public final String fontFamily;
    public final int fontResId;
    public final int typefaceIndex;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Filled lazily by ensureTypeface, getFont or the fetchFont callback; null until one of them
     * runs.
     */
    public Typeface typeface;
    /**
     * Becomes true after any load attempt ends, success or failure, so getFont stops retrying and
     * fetchFont answers synchronously.
     */
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int i) {
        TypedArray appearanceArray = context.obtainStyledAttributes(i, AttrIds.attrSetUpperI);
        this.textSize = appearanceArray.getDimension(0, 0.0f);
        this.textColor = AppearanceAttributes.getColorStateList(context, appearanceArray, 3);
        AppearanceAttributes.getColorStateList(context, appearanceArray, 4);
        AppearanceAttributes.getColorStateList(context, appearanceArray, 5);
        this.textStyle = appearanceArray.getInt(2, 0);
        // Defaults to 1 when unset, which ensureTypeface maps to sans serif.
        this.typefaceIndex = appearanceArray.getInt(1, 1);
        // Index 12 takes precedence when present, otherwise 10 is read. Both the resource id and
        // the string come from the chosen index, and a plain family name gives fontResId 0.
        int fontFamilyIndex = appearanceArray.hasValue(12) ? 12 : 10;
        this.fontResId = appearanceArray.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = appearanceArray.getString(fontFamilyIndex);
        appearanceArray.getBoolean(14, false);
        this.shadowColor = AppearanceAttributes.getColorStateList(context, appearanceArray, 6);
        this.shadowDx = appearanceArray.getFloat(7, 0.0f);
        this.shadowDy = appearanceArray.getFloat(8, 0.0f);
        this.shadowRadius = appearanceArray.getFloat(9, 0.0f);
        appearanceArray.recycle();
        TypedArray spacingArray = context.obtainStyledAttributes(i, AttrIds.attrSetY);
        // hasValue tells an explicit 0 apart from an unset value, so only a style that sets letter
        // spacing overrides the paint's.
        this.hasLetterSpacing = spacingArray.hasValue(0);
        this.letterSpacing = spacingArray.getFloat(0, 0.0f);
        spacingArray.recycle();
    }

    public final void ensureTypeface() {
        // A named family is tried first, with the style applied directly.
        if (this.typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, this.textStyle);
        }
        if (this.typeface == null) {
            // Index mapping: 1 sans serif, 2 serif, 3 monospace, anything else the default.
            // Example: index 3 with textStyle 1 yields a bold monospace typeface through the
            // create call below.
            if (this.typefaceIndex != 1) {
                this.typeface = this.typefaceIndex != 2 ? this.typefaceIndex != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF;
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final Typeface getFont(Context context) {
        // After one attempt the stored typeface is returned without touching resources again, even
        // if that attempt failed and fell back.
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                // A missing or unsupported font resource lands in the first catch and is ignored.
                // typeface may then stay null, and ensureTypeface below supplies the fallback.
                this.typeface = ResourcesCompat.getFont(context, this.fontResId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * When nothing is left to load, the callback runs synchronously with true. Otherwise it runs
     * later from ResourcesCompat, with false on success.
     */
    public final void fetchFont(Context context, final TextAppearanceFontCallback callback) {
        // A font already in the ResourcesCompat cache is taken synchronously. Otherwise the
        // fallback is set, so typeface is usable before loading ends.
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }
        final int i = this.fontResId;
        // With no font resource there is nothing to load, so the fallback becomes final and the
        // callback below runs at once with true.
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
                @Override
                public final void onFontRetrievalFailed(int reason) {
                    // Marking the font loaded even on failure keeps later getFont calls from
                    // retrying; they return the fallback set earlier.
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public final void onFontRetrieved(Typeface typeface) {
                    // textStyle is applied to the loaded font, the same way getFont does for
                    // synchronous loads.
                    TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            };
            // A restricted context skips the font loader and hands code -4 to fontCallback.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, i, new TypedValue(), 0, fontCallback);
            }
        } catch (Resources.NotFoundException e) {
            // Synchronous failures also end loading and report through the same callback, each
            // with its own code.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public final boolean hasFontResource(Context context) {
        // True only for a non-zero id in an unrestricted context whose font is already cached,
        // which lets the update methods use getFont without waiting.
        return this.fontResId != 0 && !context.isRestricted() && (ResourcesCompat.getCachedFont(context, this.fontResId) != null);
    }

    public final void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback abstractTask) {
        updateMeasureState(context, textPaint, abstractTask);
        // Measure state above has already set typeface and size. The color is picked for the
        // paint's drawableState, falling back to the list's default color for states it does not
        // list.
        textPaint.setColor(this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : -16777216);
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor != null ? this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor()) : 0);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, TextAppearanceFontCallback abstractTask) {
        // With a cached font the paint gets it now and no callback is made.
        if (hasFontResource(context)) {
            applyFontToPaint(textPaint, getFont(context));
            return;
        }
        ensureTypeface();
        applyFontToPaint(textPaint, this.typeface);
        // The paint already shows the fallback. TextPaintFontCallback reapplies the real font when
        // fetchFont delivers it, which can happen immediately if nothing is left to load.
        fetchFont(context, new TextPaintFontCallback(this, textPaint, abstractTask));
    }

    public final void applyFontToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Style bits the typeface itself lacks are emulated on the paint
        int i = this.textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
