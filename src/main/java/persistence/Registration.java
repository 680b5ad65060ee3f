package persistence;

/**
 * A state declaration's registration: the registry that maps each incoming key tag to its coder
 * and writer (see persistence.Dispatcher).
 */
public class Registration {
    public final DeclarationRegistry<?> registry;

    public Registration(StateDeclaration<?> owner, DeclarationRegistry<?> registry) {
        this.registry = registry;
    }
}
