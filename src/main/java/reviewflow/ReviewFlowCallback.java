package reviewflow;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.review.InAppReviewManager;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Runs on the main thread once the review flow's launch task completes. A flow that could not be
 * launched is logged and falls back to onNoReview; a finished flow needs nothing more.
 */
public final class ReviewFlowCallback implements OnCompleteListener {
    public final Runnable onNoReview;

    public ReviewFlowCallback(InAppReviewManager manager, Runnable onNoReview) {
        this.onNoReview = onNoReview;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            Log.e("InAppReview", "Error: " + task.getException());
            this.onNoReview.run();
        }
    }
}
