/*
 * Hands its record to the controller's hub through sendItem when a hub is bound, and reports every
 * click as handled.
 */
package app.recorder;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.playback.bridge.PlaybackHub;

import service.records.Record;

public final class SelectItemListener implements MenuItem.OnMenuItemClickListener {
    public final RecordsController screen;
    public final Record item;

    public SelectItemListener(RecordsController screen, Record item) {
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
        // Without a hub the selection is ignored.
        PlaybackHub presenter = screen.hub;
        if (presenter != null) {
            presenter.sendItem(item);
        }

        return true;
    }
}
