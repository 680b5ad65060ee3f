package app.main;

import app.consent.ActivityActionRunnable;
import app.consent.AdConsentHelper;
import app.thumbnails.ActionFunction;

public final class RefreshAction extends G3.j_2 implements F3.a_2 {
    public final UiEnvironment env;
    public final g.f_2 activity;

    public RefreshAction(final UiEnvironment env, final g.f_2 activity) {
        super(0);
        this.env = env;
        this.activity = activity;
    }

    @Override
    public final Object d() {
        final AdConsentHelper helper = env.pipeline;
        final ActionFunction action = new ActionFunction(1, helper);
        final ActivityActionRunnable runnable = new ActivityActionRunnable(activity, helper, action);
        // Same pattern as InitAudioAction, but it posts ActionFunction kind 1 on the shared
        // helper's handler.
        helper.handler.post(runnable);
        return v3.f_2.a;
    }
}
