package persistence;

import android.util.SparseArray;

import org.json.JSONException;

/**
 * Routes an incoming message to a setter: entries maps a registration id to a target value and its
 * registry, the registry maps a tag to a binding, and the binding's coder decodes the payload that
 * its writer then applies to the target.
 */
public final class Dispatcher {
	public final SparseArray<DispatchEntry<?>> entries = new SparseArray<>();

	public static final class DispatchEntry<E> {

		public final E value;
		public final Registration registration;

		public DispatchEntry(PersistedState value, StateDeclaration.StateRegistration stateRegistration) {
			this.value = (E) value;
			this.registration = stateRegistration;
		}
	}

	public final void dispatch(int registration, int tag, String payload) throws JSONException {
		DispatchEntry<?> entry = entries.get(registration);
		// getClass() fails with NullPointerException here if the id is unknown.
		entry.getClass();

		DeclarationRegistry registry = (DeclarationRegistry) entry.registration.registry;
		registry.getClass();

		DeclarationRegistry.RegistryBinding round = (DeclarationRegistry.RegistryBinding) registry.bindings.get(tag);
		round.getClass();

		Object obj = round.declaration.coder.decode(payload);
		round.writer.accept(entry.value, obj);
	}
}
