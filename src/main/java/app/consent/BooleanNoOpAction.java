/*
 * Shared one-argument Kotlin function that takes a Boolean and only returns Unit.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOpAction extends Lambda implements Function1 {
    public static final BooleanNoOpAction instance = new BooleanNoOpAction(1);

    public BooleanNoOpAction(int arity) {
        super(arity);
    }

    /**
     * Unboxing still throws ClassCastException for a non-Boolean and NullPointerException for
     * null.
     */
    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }
}
