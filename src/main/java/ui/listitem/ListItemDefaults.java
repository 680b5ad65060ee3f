/*
 * NavigationBarItemView subclass that answers the two resource-id queries the base class makes,
 * one for the item's default margin and one for its layout.
 */
package ui.listitem;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public final class ListItemDefaults extends NavigationBarItemView {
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
