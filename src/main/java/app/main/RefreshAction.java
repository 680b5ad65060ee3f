/*
 * Function0 that posts an ActivityActionRunnable to the shared AdConsentHelper's handler. The
 * runnable pairs the activity with an ActionFunction of kind 1 over that helper. invoke only
 * schedules this and returns Unit.
 */
package app.main;

import app.consent.ActivityActionRunnable;
import app.consent.AdConsentHelper;
import app.thumbnails.ActionFunction;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final UiEnvironment env;
    public final AppCompatActivity activity;

    public RefreshAction(final UiEnvironment env, final AppCompatActivity activity) {
        super(0);
        this.env = env;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final AdConsentHelper helper = env.pipeline;
        final ActionFunction action = new ActionFunction(1, helper);
        final ActivityActionRunnable runnable = new ActivityActionRunnable(activity, helper, action);
        helper.handler.post(runnable);
        return Unit.INSTANCE;
    }
}
