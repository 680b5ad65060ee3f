/*
 * Wraps two menu actions as no-argument Kotlin functions, picked by kind. Kind 0 shows the
 * licenses dialog for an activity target. Any other kind treats the target as a UiEnvironment and
 * shows a one-item action list dialog with the privacy title, whose item runs EnvItemAction with
 * kind 1.
 */
package app.main;

import com.galratec.main.R;

import app.review.ActionListDialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnvAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public EnvAction(final int kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                LicensesDialog.showLicenses((AppCompatActivity) this.target);
                return Unit.INSTANCE;
            default: {
                final UiEnvironment env = (UiEnvironment) this.target;
                Intrinsics.checkNotNullParameter(env, "env");
                final ActionListDialog dialog = new ActionListDialog();
                dialog.addItem(R.string.privacy_item, new EnvItemAction(1, env));
                dialog.show(env.activity, R.string.privacy_title);
                return Unit.INSTANCE;
            }
        }
    }
}
