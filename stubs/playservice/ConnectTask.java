// A plain stand-in of the Play Core in-app review service (connect and request) for this build: every
// request gets a no-op ReviewInfo, so the review flow completes without showing anything.
package playservice;

import playreview.ReviewInfo;
import playreview.ReviewTaskListener;

import tasks.TaskCompletionSource;

public final class ConnectTask implements Runnable {
    public final PlayReviewService service;
    public final TaskCompletionSource source;
    public final ReviewTaskListener listener;

    public ConnectTask(PlayReviewService service, TaskCompletionSource source, ReviewTaskListener listener) {
        this.service = service;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void run() {
        service.logger.log("requestInAppReview answered by the stand-in", new Object[0]);
        listener.onReviewInfo(new ReviewInfo(null, true));
    }
}
