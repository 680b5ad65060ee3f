/*
 * Reads styled attribute values, preferring AppCompat's resource resolution. Each color and
 * drawable lookup first tries the attribute's resource id through AppCompatResources. It falls
 * back to the typed array's own reading, which also covers literal values that have no resource
 * id.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class AppearanceAttributes {
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        ColorStateList colorStateListFetch;
        if (typedArray.hasValue(i)) {
            // An id of 0 means the attribute holds a literal value rather than a reference, so
            // AppCompat is skipped.
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0 && (colorStateListFetch = AppCompatResources.getColorStateList(context, resourceId)) != null) {
                return colorStateListFetch;
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same lookup as getColorStateList, but the final fallback goes through the TintTypedArray
     * wrapper instead of the raw array.
     */
    public static ColorStateList getThemedColorStateList(Context context, TintTypedArray themedAttributes, int i) {
        ColorStateList colorStateListFetch;
        TypedArray typedArray = themedAttributes.getWrappedTypeArray();
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0 && (colorStateListFetch = AppCompatResources.getColorStateList(context, resourceId)) != null) {
                return colorStateListFetch;
            }
        }
        return themedAttributes.getColorStateList(i);
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // A theme attribute reference is resolved against the context's theme
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            TypedArray themedAttributeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = themedAttributeArray.getDimensionPixelSize(0, defaultValue);
            // The temporary array is recycled before returning; typedArray stays with the caller.
            themedAttributeArray.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(i, defaultValue);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        Drawable drawableFetch;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0 && (drawableFetch = AppCompatResources.getDrawable(context, resourceId)) != null) {
                return drawableFetch;
            }
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isFontScaleLarge(Context context) {
        // Example: a font scale of 1.3 or more counts as large, while 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
