/*
 * Menu-item handler tied to one record: a click enqueues a RemoveAction with that record's id on
 * the controller's hub.
 */
package app.recorder;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.playback.bridge.PlaybackHub;
import app.playback.bridge.RemoveAction;

import service.records.Record;

public final class ItemActionListener implements MenuItem.OnMenuItemClickListener {
    public final RecordsController screen;
    public final Record item;

    public ItemActionListener(RecordsController screen, Record item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        RecordsController screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        Record item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(it, "it");
        PlaybackHub presenter = screen.hub;
        if (presenter != null) {
            RemoveAction action = new RemoveAction(item.recordId);
            presenter.hub.enqueueTask(action);
        }

        // True marks the click as consumed, even when no hub was bound and nothing was enqueued.
        return true;
    }


}
