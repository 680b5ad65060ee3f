package purchase;

import persistence.DeclarationRegistry;
import persistence.StateDeclaration;

/**
 * A state declaration's registration: the registry that maps each incoming key tag to its coder
 * and writer (see persistence.Dispatcher).
 */
public class PurchaseHandler {
    public final DeclarationRegistry<?> registry;

    public PurchaseHandler(StateDeclaration<?> owner, DeclarationRegistry<?> registry) {
        this.registry = registry;
    }
}
