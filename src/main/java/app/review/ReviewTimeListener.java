/*
 * Runs when a review launch task completes, whether or not it succeeded, and stores the next
 * allowed review time in the manager's preferences under KEY_NEXT.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

import tasks.OnCompleteListener;
import tasks.Task;

public final class ReviewTimeListener implements OnCompleteListener {
    public final InAppReviewManager manager;

    public ReviewTimeListener(InAppReviewManager this$0) {
        this.manager = this$0;
    }

    @Override
    public final void onComplete(Task task) {
        InAppReviewManager inAppReviewManager = this.manager;
        Intrinsics.checkNotNullParameter(inAppReviewManager, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // Next review prompt is allowed one week from now
        inAppReviewManager.preferences.edit().putLong("KEY_NEXT", System.currentTimeMillis() + 604800000L).apply();
    }
}
