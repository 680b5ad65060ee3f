/*
 * Function0 that builds a PrivacyPolicyAction for the environment's shared AdConsentHelper. It
 * then posts an ActivityActionRunnable pairing that action with the activity to the helper's
 * handler. invoke only schedules this work and returns Unit at once.
 */
package app.main;

import app.consent.ActivityActionRunnable;
import app.consent.AdConsentHelper;
import app.consent.PrivacyPolicyAction;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitAudioAction extends Lambda implements Function0 {
    public final UiEnvironment env;
    public final AppCompatActivity activity;

    public InitAudioAction(final UiEnvironment env, final AppCompatActivity activity) {
        super(0);
        this.env = env;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final AdConsentHelper helper = env.pipeline;
        final PrivacyPolicyAction action = new PrivacyPolicyAction(helper);
        final ActivityActionRunnable runnable = new ActivityActionRunnable(activity, helper, action);
        helper.handler.post(runnable);
        return Unit.INSTANCE;
    }
}
