/*
 * Each time the RecyclerView is attached to a window, this posts a PendingTask of kind 2 for the
 * adapter to the environment's handler; detaching does nothing.
 */
package app.thumbnails;

import app.main.PendingTask;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AttachListener implements android.view.View.OnAttachStateChangeListener {
    public final ThumbnailAdapter adapter;

    public AttachListener(ThumbnailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        this.adapter.env.handler.post(new PendingTask(2, this.adapter));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }
}
