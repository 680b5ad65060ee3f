package app.recorder;

import app.main.UiEnvironment;

/**
 * Builds the home tab screen lazily. Its callback moves the bar to the records tab.
 */
public final class HomeTabFactory extends G3.j_2 implements F3.a_2 {
    public final UiEnvironment env;
    public final MainScreen screen;

    public HomeTabFactory(UiEnvironment env, MainScreen screen) {
        super(0);
        this.env = env;
        this.screen = screen;
    }

    @Override
    public final Object d() {
        return new RecordScreen(this.env, new RecordsTabSelector(this.screen, MainScreen.class, "goToRecords", "goToRecords()V"));
    }
}
