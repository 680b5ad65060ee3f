package app.main;

import app.review.ActionListDialog;

public final class EnvAction extends G3.j_2 implements F3.a_2 {
    public final int kind;
    public final Object target;

    public EnvAction(final int kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object d() {
        switch (kind) {
            // Kind 0 needs target to be the activity; every other kind needs a UiEnvironment.
            case 0:
                LicensesDialog.showLicenses((g.f_2) this.target);
                return v3.f_2.a;
            default: {
                final UiEnvironment env = (UiEnvironment) this.target;
                G3.i_2.e(env, "env");
                final ActionListDialog dialog = new ActionListDialog();
                // The single list item runs EnvItemAction kind 1 on this same environment.
                dialog.addItem(2131755205, new EnvItemAction(1, env));
                dialog.show(env.activity, 2131755201);
                return v3.f_2.a;
            }
        }
    }
}
