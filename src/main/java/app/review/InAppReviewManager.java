/*
 * Runs an in-app review in two stages. The first requestReview builds a review manager and asks
 * the Play review service for a ReviewInfo; ReviewResultListener caches that info and calls
 * launchReviewFlow, which starts the review dialog activity. Later requestReview calls skip
 * straight to launchReviewFlow with the cached manager and info. onNoReview runs on the UI thread
 * when the request fails or no ReviewInfo is cached. ReviewTimeListener records the next allowed
 * prompt time after each launch task completes.
 */
package app.review;

import playreview.ReviewInfo;
import playreview.ReviewManagerImpl;
import playreview.ReviewManagerContext;
import playreview.ReviewResultReceiver;
import playreview.ReviewStatusException;
import playreview.ReviewTaskListener;

import playservice.ConnectTask;
import playservice.Logger;
import playservice.PlayReviewService;
import playservice.TaskRemovalListener;

import playerrors.ReviewErrorCodes;

import kotlin.jvm.internal.Intrinsics;


import reviewflow.ReviewFlowCallback;

import tasks.TaskCompletionSource;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.HashMap;
import java.util.Locale;

public final class InAppReviewManager {
    public final Activity activity;
    /**
     * Private preferences file named after the package plus an .InAppReview suffix;
     * ReviewTimeListener writes its KEY_NEXT timestamp here.
     */
    public final SharedPreferences preferences;
    public ReviewManagerImpl reviewManager;
    /**
     * Set by ReviewResultListener when the request succeeds. While it is null, launchReviewFlow
     * falls back to onNoReview.
     */
    public ReviewInfo reviewInfo;

    public InAppReviewManager(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.preferences = activity.getSharedPreferences(activity.getPackageName() + ".InAppReview", 0);
    }

    public final void launchReviewFlow(Runnable onNoReview) {
        ReviewManagerImpl manager = this.reviewManager;
        // With no manager, nothing has been requested yet, so this returns without running
        // onNoReview.
        if (manager == null) {
            return;
        }
        TaskImpl launchTask = null;
        ReviewInfo reviewInfo = this.reviewInfo;
        Activity activity = this.activity;
        if (reviewInfo != null) {
            // A no-op info gets an already-completed task, so the listeners below still fire
            // although no review UI is shown.
            if (reviewInfo.isNoOp()) {
                launchTask = new TaskImpl<>();
                launchTask.setResult(null);
            } else {
                // The wrapper activity gets the pending intent, the current system UI visibility
                // flags and a receiver that completes the task source on the manager's handler.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource<>();
                intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, taskCompletionSource2));
                activity.startActivity(intent);
                launchTask = taskCompletionSource2.task;
            }
            ReviewFlowCallback reviewFlowCallback = new ReviewFlowCallback(this, onNoReview);
            // Both listeners attach to either kind of task. The flow callback runs on the main
            // thread, and the time listener stamps the next allowed prompt.
            launchTask.addExecutorListener(TaskExecutors.MAIN_THREAD, reviewFlowCallback);
            launchTask.addOnCompleteListener(new ReviewTimeListener(this));
        }
        // Null only when no ReviewInfo is cached, so the caller's fallback runs on the UI thread
        // instead.
        if (launchTask == null) {
            activity.runOnUiThread(onNoReview);
        }
    }

    public final void requestReview(Runnable onNoReview) {
        Object[] empty_array;
        // A later call reuses the existing manager. If the first request is still pending,
        // reviewInfo is still null, so onNoReview runs at once.
        if (this.reviewManager != null) {
            launchReviewFlow(onNoReview);
            return;
        }
        Activity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = activity;
        }
        this.reviewManager = new ReviewManagerImpl(new ReviewManagerContext(applicationContext));
        ReviewManagerContext reviewManagerContext = this.reviewManager.context;
        Logger logger = ReviewManagerContext.logger;
        empty_array = new Object[1];
        empty_array[0] = reviewManagerContext.packageName;
        logger.log("requestInAppReview (%s)", empty_array);
        TaskImpl task = null;
        // A null service means the review service can't be reached, so the request fails at once
        // with code -1 instead of connecting.
        if (reviewManagerContext.service == null) {
            empty_array = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", Logger.format(logger.tag, "Play Store app is either not installed or not the official version", empty_array));
            }
            HashMap errorMessages = ReviewErrorCodes.messages;
            Integer errorCode = Integer.valueOf(-1);
            // If the code has a known message, this gives "Review Error(-1): " followed by that
            // message and a reference link with the code's name. Otherwise the text ends right
            // after the colon.
            String format = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorCode) ? ""
                    : errorMessages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ReviewErrorCodes.names.get(errorCode) + ")");
            Status status = new Status(-1, format, null, null);
            ReviewStatusException reviewException = new ReviewStatusException(status);
            task = new TaskImpl<>();
            // The already-failed task still reaches the completion listener attached below, which
            // logs the error and runs onNoReview.
            task.setException(reviewException);
        } else {
            TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource<>();
            PlayReviewService playReviewService = reviewManagerContext.service;
            ReviewTaskListener reviewTaskListener = new ReviewTaskListener(reviewManagerContext, taskCompletionSource2, taskCompletionSource2);
            // The task source is added to the pending set under the service lock, and a removal
            // listener takes it out once its task completes.
            synchronized (playReviewService.lock) {
                playReviewService.pending.add(taskCompletionSource2);
                taskCompletionSource2.task.addOnCompleteListener(new TaskRemovalListener(playReviewService, taskCompletionSource2));
            }
            synchronized (playReviewService.lock) {
                // The counter goes up on every request. A previous value above zero only adds a
                // debug log.
                if (playReviewService.connectCount.getAndIncrement() > 0) {
                    Logger serviceLogger = playReviewService.logger;
                    empty_array = new Object[0];
                    serviceLogger.getClass();
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", Logger.format(serviceLogger.tag, "Already connected to the service.", empty_array));
                    }
                }
            }
            // The connect and the review-info request run on the service's handler, and the review
            // task listener completes the task source.
            playReviewService.handler().post(new ConnectTask(playReviewService, taskCompletionSource2, reviewTaskListener));
            task = taskCompletionSource2.task;
        }
        if (task != null) {
            task.addOnCompleteListener(new ReviewResultListener(this, onNoReview));
        }
    }
}
