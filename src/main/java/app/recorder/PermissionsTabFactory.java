package app.recorder;

import app.main.UiEnvironment;

/**
 * Builds the permissions tab's screen lazily, as a SettingsScreen.
 */
public final class PermissionsTabFactory extends G3.j_2 implements F3.a_2 {
    public final UiEnvironment env;

    public PermissionsTabFactory(UiEnvironment env) {
        super(0);
        this.env = env;
    }

    @Override
    public final Object d() {
        return new SettingsScreen(this.env);
    }
}
