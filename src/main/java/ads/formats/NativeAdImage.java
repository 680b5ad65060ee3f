/*
 * Deprecated abstract image description; subclasses supply drawable, scale and URI, while width
 * and height return -1 unless overridden.
 */
package ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

@Deprecated
public abstract class NativeAdImage {
   public int getHeight() {
      return -1;
   }

   public abstract Drawable getDrawable();

   public abstract double getScale();

   public abstract Uri getUri();

   public int getWidth() {
      return -1;
   }
}
