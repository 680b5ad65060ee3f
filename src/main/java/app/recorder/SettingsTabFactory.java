/*
 * Each invoke builds a new SettingsScreen from the captured environment, so the screen is created
 * only when asked for.
 */
package app.recorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.main.UiEnvironment;

/**
 * Builds the settings tab's screen lazily, as a SettingsScreen.
 */
public final class SettingsTabFactory extends Lambda implements Function0 {
    public final UiEnvironment env;

    public SettingsTabFactory(UiEnvironment env) {
        // The arity of zero passed to Lambda matches Function0's no-argument invoke.
        super(0);
        this.env = env;
    }

    @Override
    public final Object invoke() {
        return new SettingsScreen(this.env);
    }
}
