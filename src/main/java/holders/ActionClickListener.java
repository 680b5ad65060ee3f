package holders;

import android.view.View;

/**
 * A tap on a row's menu button opens the menu for the handle the row shows, anchored on the
 * button.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ThumbnailHolder holder;

    public ActionClickListener(ThumbnailHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onItemMenu(holder.actionView, holder.getHandle());
    }
}
