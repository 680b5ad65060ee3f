package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * An item of the privacy dialog. Kind 1 opens the privacy policy; any other kind opens the privacy
 * options form.
 */
public final class EnvItemAction extends Lambda implements Function0 {
    public final int kind;
    public final UiEnvironment env;

    public EnvItemAction(final int kind, final UiEnvironment env) {
        super(0);
        this.kind = kind;
        this.env = env;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            return new InitAudioAction(this.env, this.env.activity).invoke();
        }
        return new RefreshAction(this.env, this.env.activity).invoke();
    }
}
