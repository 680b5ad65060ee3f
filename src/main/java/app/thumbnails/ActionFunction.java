/*
 * A one-argument function whose behaviour is picked by kind, with target holding the object it
 * acts on. Kind 0 takes a count reported for the thumbnail fetcher, updates the fetcher's count
 * and requests loads for its handles. Kind 1 takes an Activity and runs the consent form flow.
 * Kind 2 switches the audio service notification on or off, and kind 3 opens the target string in
 * a playback hub's player. Any other kind forwards a run state to a state relay's listener, and
 * every branch returns Unit.INSTANCE.
 */
package app.thumbnails;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import app.consent.AdConsentHelper;
import app.consent.LoggingConsentListener;
import app.playback.bridge.PlaybackHub;
import callbacks.Producer;
import consentform.ConsentForm;
import consentsdk.ConsentComponents;
import consentsdk.ConsentInfo;
import consentsdk.FormManager;
import consentsdk.FormMissingTask;
import consentsdk.InfoLoadTask;
import consentsdk.InfoLoader;
import consentsdk.MainThread;
import consentsdk.RetryNoticeTask;
import consentsdk.RetrySuccessCallback;
import consentsdk.StatusNoticeTask;
import audioservice.ServiceComponents;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import notification.NotificationController;
import retry.RetryFailureCallback;
import app.runstate.RunState;
import state.StateRelay;
import tasks.ExecutorTask;
import tasks.ListenerTask;
import kotlin.Unit;

public final class ActionFunction extends Lambda implements Function1 {
    /**
     * kind selects the branch of invoke, and target is cast to the type that branch expects, so a
     * mismatched pair fails with ClassCastException on the first call.
     */
    public final int kind;
    public final Object target;

    /**
     * Always builds the kind 3 variant, which opens str in a player; the two int arguments are not
     * stored.
     */
    public ActionFunction(int i, int i2, String str) {
        super(1);
        this.kind = 3;
        this.target = str;
    }

    public ActionFunction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj is the count delivered for the fetcher; stored as lastRequested, it bounds
                // which positions may be loaded or delivered.
                int position = ((Number) obj).intValue();
                ImageFetcher fetcher = (ThumbnailFetcher) this.target;
                int previous = fetcher.lastRequested;
                ImageFetcher.Callbacks callbackList = fetcher.callbacks;
                // An unchanged count notifies only while nothing is pending, so two reports of 20
                // in a row call onRangeChanged once; a new count always notifies. pending is set
                // in both paths and is not cleared here.
                if (previous == position) {
                    if (!fetcher.pending) {
                        fetcher.pending = true;
                        callbackList.onRangeChanged(position);
                    }
                } else {
                    fetcher.lastRequested = position;
                    fetcher.pending = true;
                    callbackList.onRangeChanged(position);
                }
                // Runs after every report, even when no notification was sent, so handles are
                // requested again after each count.
                fetcher.drainHandles();
                return Unit.INSTANCE;
            case 1:
                Activity it = (Activity) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AdConsentHelper helper = (AdConsentHelper) this.target;
                // getClass() here and below serves only as a null check, because it throws
                // NullPointerException on a null reference.
                helper.umpManager.getClass();
                LoggingConsentListener consentListener = new LoggingConsentListener();
                FormManager orCreateInstance = ConsentComponents.get(it).formManager();
                orCreateInstance.getClass();
                // The consent state below must be read and the form shown on the main thread, and
                // assertMainThread checks that before anything else.
                MainThread.assertMainThread();
                ConsentInfo consentInformation = ConsentComponents.get(it).consentInfo();
                // With no consent info the listener is told through a posted ListenerTask, so it
                // is called back later on the main handler and not synchronously.
                if (consentInformation == null) {
                    MainThread.handler.post(new ListenerTask(1, consentListener));
                } else {
                    // A form can be shown only when consent info holds a current value or reports
                    // status 2. Status 2 takes priority and ends in a status notice instead of a
                    // form.
                    if (consentInformation.store.current.get() != null || consentInformation.getStatus() == 2) {
                        Handler mainHandler;
                        if (consentInformation.getStatus() == 2) {
                            mainHandler = MainThread.handler;
                            mainHandler.post(new StatusNoticeTask(0, consentListener));
                        } else {
                            // The cached form is shown, then the form manager's executor runs a
                            // follow-up task; without a cached form the listener gets a
                            // FormMissingTask notice instead.
                            ConsentForm form = (ConsentForm) orCreateInstance.cachedForm.get();
                            if (form != null) {
                                form.show(it, consentListener);
                                ExecutorTask task = new ExecutorTask(1, orCreateInstance);
                                orCreateInstance.executor.execute(task);
                            } else {
                                mainHandler = MainThread.handler;
                                mainHandler.post(new FormMissingTask(0, consentListener));
                            }
                        }
                    } else {
                        // Neither condition held. The listener is notified right away, and a retry
                        // of the info request starts only if an update was called before and no
                        // retry is running.
                        MainThread.handler.post(new RetryNoticeTask(0, consentListener));
                        if (consentInformation.isUpdateCalled()) {
                            boolean cachedIsRetryRequestIsInProgress;
                            // retryInProgress is read under the info's lock. setRetryInProgress
                            // marks it before the load task is queued, so a second call sees the
                            // flag and logs instead of starting another load.
                            synchronized (consentInformation.lock) {
                                cachedIsRetryRequestIsInProgress = consentInformation.retryInProgress;
                            }
                            if (!cachedIsRetryRequestIsInProgress) {
                                consentInformation.setRetryInProgress(true);
                                final Producer retryKtFunctionWithArgs1 = consentInformation.requestSource;
                                final RetrySuccessCallback retryKtFunctionWithArgs2 = new RetrySuccessCallback(consentInformation);
                                final RetryFailureCallback retryKtFunctionWithArgs3 = new RetryFailureCallback(consentInformation);
                                InfoLoader loader = consentInformation.loader;
                                loader.getClass();
                                // The load task carries the activity, the request source and the
                                // success and failure callbacks, and runs on the loader's
                                // executor, not on the caller's thread.
                                InfoLoadTask loadTask = new InfoLoadTask(loader, it, retryKtFunctionWithArgs1, retryKtFunctionWithArgs2, retryKtFunctionWithArgs3);
                                loader.executor.execute(loadTask);
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached when no update was called yet or a retry is already running; the
                        // message logs both flags.
                        Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.isUpdateCalled() + ", retryRequestIsInProgress=" + consentInformation.isRetryInProgress());
                    }
                }
                return Unit.INSTANCE;
            case 2:
                boolean isEnabled = ((Boolean) obj).booleanValue();
                NotificationController notification = ((ServiceComponents) this.target).notification;
                if (notification != null) {
                    notification.enabled = isEnabled;
                    notification.update();
                    return Unit.INSTANCE;
                }
                // A null notification means the controller was never set, so the toggle throws
                // instead of being dropped. throw null is unreachable and only ends the branch.
                Intrinsics.throwUninitializedPropertyAccessException("notification");
                throw null;
            case 3:
                PlaybackHub hub = (PlaybackHub) obj;
                Intrinsics.checkNotNullParameter(hub, "it");
                String playback = (String) this.target;
                // Opens the string captured at construction in the hub's player.
                hub.player.open(playback);
                return Unit.INSTANCE;
            default:
                RunState runState = (RunState) obj;
                Intrinsics.checkNotNullParameter(runState, "it");
                ((StateRelay) this.target).listener.onState(runState);
                return Unit.INSTANCE;
        }
    }
}
