/*
 * Deprecated FrameLayout placeholder: it can be built with a Context, and both setters accept
 * their argument and do nothing with it.
 */
package ads.formats;

import admedia.MediaContent;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

@Deprecated
public final class MediaContentView extends FrameLayout {
   public MediaContentView(Context context) {
      super(context);
   }

   public void setImageScaleType(ImageView.ScaleType scaleType) {
   }

   public void setMediaContent(MediaContent mediaContent) {
   }
}
