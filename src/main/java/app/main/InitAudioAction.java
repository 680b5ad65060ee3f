package app.main;

import app.consent.ActivityActionRunnable;
import app.consent.AdConsentHelper;
import app.consent.PrivacyPolicyAction;

public final class InitAudioAction extends G3.j_2 implements F3.a_2 {
    public final UiEnvironment env;
    public final g.f_2 activity;

    public InitAudioAction(final UiEnvironment env, final g.f_2 activity) {
        super(0);
        this.env = env;
        this.activity = activity;
    }

    @Override
    public final Object d() {
        final AdConsentHelper helper = env.pipeline;
        final PrivacyPolicyAction action = new PrivacyPolicyAction(helper);
        final ActivityActionRunnable runnable = new ActivityActionRunnable(activity, helper, action);
        // The privacy policy action is posted on the shared consent helper's handler, so it runs
        // later rather than inside d().
        helper.handler.post(runnable);
        return v3.f_2.a;
    }
}
