package app.thumbnails;

import app.main.PostedTask;

import android.view.View;

import intrinsics.Checks;

public final class AttachListener implements android.view.View.OnAttachStateChangeListener {
    public final ThumbnailAdapter adapter;

    public AttachListener(ThumbnailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Checks.checkNotNullParameter(view, "v");
        // The adapter work is posted, so it runs after this attach callback has returned.
        this.adapter.env.handler.post(new PostedTask(2, this.adapter));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Checks.checkNotNullParameter(view, "v");
    }
}
