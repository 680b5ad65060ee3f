package ui.listitem;

import android.content.Context;

import itemview.ItemViewBase;

/**
 * Supplies the margin and layout resources ItemViewBase uses for each item.
 */
public final class ListItemDefaults extends ItemViewBase {
   public ListItemDefaults(Context context) {
      super(context);
   }

   @Override
   public int getItemDefaultMarginResId() {
      return 2131099757;
   }

   @Override
   public int getItemLayoutResId() {
      return 2131427363;
   }
}
