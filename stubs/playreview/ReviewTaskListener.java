// A plain stand-in of the Play Core in-app review service (the request's reply callback) for this build.
package playreview;

import tasks.TaskCompletionSource;

public final class ReviewTaskListener {
    public final ReviewManagerContext context;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;

    public ReviewTaskListener(ReviewManagerContext context, TaskCompletionSource source, TaskCompletionSource result) {
        this.context = context;
        this.source = source;
        this.result = result;
    }

    public final void onReviewInfo(ReviewInfo info) {
        result.task.setResult(info);
    }
}
