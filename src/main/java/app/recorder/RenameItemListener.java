/*
 * Opens a rename dialog for one record, and only when the controller has a hub. The dialog holds
 * an EditText prefilled with the record's name. OK passes the input and a RenameAction built from
 * the hub and the record to RenameClickListener, and Cancel uses DialogCancelListener.
 */
package app.recorder;

import com.galratec.main.R;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import app.playback.bridge.PlaybackHub;

import androidx.appcompat.app.AppCompatActivity;

import display.DimensionUtils;

import service.records.Record;

import app.review.DialogCancelListener;
import ui.keyboard.RenameAction;
import ui.keyboard.RenameClickListener;
import ui.keyboard.ShowKeyboardListener;

public final class RenameItemListener implements MenuItem.OnMenuItemClickListener {
    public final RecordsController screen;
    public final Record item;

    public RenameItemListener(RecordsController screen, Record item) {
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
        PlaybackHub subscription = screen.hub;
        if (subscription != null) {
            AppCompatActivity act = screen.environment.activity;

            Intrinsics.checkNotNullParameter(act, "activity");
            RenameAction acts = new RenameAction(subscription, item);
            View view = LayoutInflater.from(act).inflate(R.layout.dialog_rename, null);
            // The inflated layout gets 8 dp margins converted to pixels, full width and
            // wrap-content height (-1 and -2 are MATCH_PARENT and WRAP_CONTENT); the FrameLayout
            // is the parent that applies these params.
            int pad = DimensionUtils.dpToPx(act, 8);
            ViewGroup container = new FrameLayout(act);
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            params.setMargins(pad, pad, pad, pad);
            view.setLayoutParams(params);
            container.addView(view);
            EditText input = (EditText) view.findViewById(R.id.rename_input);
            input.setText(item.name);
            // fill in the dialog's title, content view and positive button
            AlertDialog.Builder builder = new AlertDialog.Builder(act);
            builder.setTitle(R.string.rename_title);
            builder.setView(container);
            RenameClickListener okListener = new RenameClickListener(input, acts);
            builder.setPositiveButton(R.string.ok, okListener);
            builder.setNegativeButton(R.string.cancel, new DialogCancelListener());
            Dialog dialog = builder.create();
            // Touches outside the dialog do not dismiss it, so an edit is abandoned only through
            // Cancel or the back key.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnShowListener(new ShowKeyboardListener(input, act));
            dialog.show();
        }

        // The click counts as handled even when no hub was bound and no dialog appeared.
        return true;
    }
}
