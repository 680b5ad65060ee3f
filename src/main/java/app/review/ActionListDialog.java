/*
 * Collects label and action pairs and shows them as a tappable list in an AlertDialog with a
 * cancel button. A tapped row runs its action through ListItemClickListener, which indexes back
 * into this same list, so row order matches the order of addItem calls.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.galratec.main.R;


import java.util.ArrayList;

public final class ActionListDialog {
    /**
     * The position of a row in the shown dialog is its index in this list, which
     * ListItemClickListener reads when a row is tapped.
     */
    public final ArrayList<ListEntry> items = new ArrayList<>();

    public static final class ListEntry {
        public final Function0<Unit> action;
        public final int labelResId;

        public ListEntry(int labelResId, Function0<Unit> action) {
            this.labelResId = labelResId;
            this.action = action;
        }
    }

    public ActionListDialog() {
    }

    public final void addItem(int id, Function0<Unit> action) {
        this.items.add(new ListEntry(id, action));
    }

    public final void show(AppCompatActivity context, int titleResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only a capacity hint. With no items the dialog shows just the title and the cancel
        // button.
        ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.items, 10));
        for (ListEntry entry : this.items) {
            // Labels are resolved against the given activity each time show runs, not when an item
            // is added.
            labels.add(context.getString(entry.labelResId));
        }
        String[] array = labels.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResId);
        ListItemClickListener clickListener = new ListItemClickListener(this);
        builder.setItems(array, clickListener);
        builder.setNegativeButton(R.string.cancel, new ListCancelListener());
        builder.create().show();
    }
}
