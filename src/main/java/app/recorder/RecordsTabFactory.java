package app.recorder;

import app.main.UiEnvironment;

/**
 * Builds the records tab's screen lazily when the tab is first shown.
 */
public final class RecordsTabFactory extends G3.j_2 implements F3.a_2 {
    public final UiEnvironment env;

    public RecordsTabFactory(UiEnvironment env) {
        super(0);
        this.env = env;
    }

    @Override
    public final Object d() {
        return new RecordsController(this.env);
    }
}
