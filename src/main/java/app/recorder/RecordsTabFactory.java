/*
 * Lazily builds the records tab's screen: a new RecordsController for the shared environment on
 * each call.
 */
package app.recorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.main.UiEnvironment;

public final class RecordsTabFactory extends Lambda implements Function0 {
    public final UiEnvironment env;

    public RecordsTabFactory(UiEnvironment env) {
        super(0);
        this.env = env;
    }

    @Override
    public final Object invoke() {
        return new RecordsController(this.env);
    }
}
