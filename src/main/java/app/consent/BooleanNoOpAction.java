package app.consent;

/**
 * Shared do-nothing callback for loadConsentForm; the Boolean result is unboxed and discarded.
 */
public final class BooleanNoOpAction extends G3.j_2 implements F3.l_2 {
    public static final BooleanNoOpAction instance = new BooleanNoOpAction(1);

    public BooleanNoOpAction(int arity) {
        super(arity);
    }

    @Override
    public final Object c(Object o) {
        ((Boolean) o).booleanValue();
        return v3.f_2.a;
    }
}
