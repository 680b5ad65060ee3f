/*
 * Deprecated FrameLayout whose only constructor hands FrameLayout a null Context.
 */
package ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

@Deprecated
public final class MediaContentFrame extends FrameLayout {
   protected MediaContentFrame() {
      super((Context)null);
   }
}
