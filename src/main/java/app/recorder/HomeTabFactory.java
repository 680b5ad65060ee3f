/*
 * Lazily builds the home tab's screen: a new RecordScreen each time it is invoked. The screen gets
 * a callback that switches the bottom bar to the records tab of the given MainScreen.
 */
package app.recorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.main.UiEnvironment;

public final class HomeTabFactory extends Lambda implements Function0 {
    public final UiEnvironment env;
    public final MainScreen screen;

    public HomeTabFactory(UiEnvironment env, MainScreen screen) {
        super(0);
        this.env = env;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        return new RecordScreen(this.env, new RecordsTabSelector(this.screen, MainScreen.class, "goToRecords", "goToRecords()V"));
    }
}
