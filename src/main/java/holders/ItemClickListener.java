package holders;

import android.view.View;

/**
 * A tap on a row selects the handle the row shows when it is tapped.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ThumbnailHolder holder;

    public ItemClickListener(ThumbnailHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onItemSelected(holder.getHandle());
    }
}
