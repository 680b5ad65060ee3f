/*
 * Completion listener for the review-info request. On success it caches the ReviewInfo on the
 * manager and starts the review flow; on failure it logs the exception and runs the no-review
 * fallback on the UI thread.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

import playreview.ReviewInfo;

import android.util.Log;

import tasks.OnCompleteListener;
import tasks.Task;

public final class ReviewResultListener implements OnCompleteListener {
    public final InAppReviewManager manager;
    public final Runnable onNoReview;

    public ReviewResultListener(InAppReviewManager this$0, Runnable onNoReview) {
        this.manager = this$0;
        this.onNoReview = onNoReview;
    }

    @Override
    public final void onComplete(Task request) {
        InAppReviewManager inAppReviewManager = this.manager;
        Intrinsics.checkNotNullParameter(inAppReviewManager, "this$0");
        Runnable runnable = this.onNoReview;
        Intrinsics.checkNotNullParameter(runnable, "$onNoReview");
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.isSuccessful()) {
            // Must be stored before launchReviewFlow runs, because that method reads the cached
            // info and falls back to onNoReview if it is null.
            inAppReviewManager.reviewInfo = (ReviewInfo) request.getResult();
            try {
                inAppReviewManager.launchReviewFlow(runnable);
            } catch (Throwable th) {
                // A launch error is only printed here; the fallback is not run in this case.
                th.printStackTrace();
            }
        } else {
            StringBuilder sb = new StringBuilder("Error: ");
            Object exception = request.getException();
            if (exception == null) {
                // With no exception, the log line is just "Error: " with nothing after it.
                exception = "";
            }
            sb.append(exception);
            Log.e("InAppReview", sb.toString());
            inAppReviewManager.activity.runOnUiThread(runnable);
        }
    }
}
