/*
 * Describes one persisted setting by a tag and a coder, and derives three sub-keys: valueKey (tag
 * 1) and altKey (tag 0x65) share the value coder, while payloadKey (tag 2) uses NullCoder.
 * StateRegistration builds the registry Dispatcher consults, binding valueKey to a ValueWriter and
 * payloadKey to a PayloadWriter, so incoming messages with those tags are decoded and applied;
 * altKey gets no binding and is used by StateAction for outgoing values. StateInstance and
 * DefaultStateInstance only forward to the PersistedState constructor.
 */
package persistence;

import android.content.Context;
import android.util.SparseArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import common.ValueWriter;

import handlers.PayloadWriter;

import kotlin.Unit;

public abstract class StateDeclaration<T> extends TaggedBase {
	public final TaggedDeclaration<T> altKey;
	public final TaggedDeclaration<T> valueKey;
	public final TaggedDeclaration<Unit> payloadKey;
	public final Coder<T> coder;

	public StateDeclaration(int tag, Coder<T> coder) {
		super(tag);

		Intrinsics.checkNotNullParameter(coder, "coder");

		this.coder = coder;

		// Sub-keys are inner TaggedDeclarations, so their owner is this declaration.
		this.valueKey = new TaggedDeclaration(1, coder);
		this.payloadKey = new TaggedDeclaration(2, NullCoder.INSTANCE);
		this.altKey = new TaggedDeclaration(0x65, coder);
	}

	public final class StateRegistration extends Registration {
		public StateRegistration() {
			// Each registration gets a fresh registry and binds this declaration's keys into it.
			super(StateDeclaration.this, new DeclarationRegistry());
			TaggedDeclaration primaryKey = StateDeclaration.this.valueKey;
			ValueWriter handler = new ValueWriter();
			Intrinsics.checkNotNullParameter(primaryKey, "declaration");

			SparseArray<DeclarationRegistry.RegistryBinding<?, ?>> map = ((DeclarationRegistry) this.registry).bindings;
			DeclarationRegistry.RegistryBinding registryBinding = new DeclarationRegistry.RegistryBinding(primaryKey, handler);
			// Keyed by the sub-key's tag; a later put with the same tag would replace this
			// binding.
			map.put(primaryKey.tag, registryBinding);

			PayloadWriter handler2 = new PayloadWriter();
			TaggedDeclaration primaryKey2 = StateDeclaration.this.payloadKey;
			Intrinsics.checkNotNullParameter(primaryKey2, "declaration");

			SparseArray<DeclarationRegistry.RegistryBinding<?, ?>> map2 = ((DeclarationRegistry) this.registry).bindings;
			DeclarationRegistry.RegistryBinding registryBinding2 = new DeclarationRegistry.RegistryBinding(primaryKey2, handler2);
			map2.put(primaryKey2.tag, registryBinding2);
		}
	}

	public final class DefaultStateInstance extends PersistedState<T> {
		public DefaultStateInstance(String name, StateDeclaration<T> stateDeclaration, Context context, Coder<T> coder, Function0<? extends T> declaration, T defaultValue, Function1<? super T, Unit> transform, DeclarationHandle handle, boolean persist) {
			super(name, stateDeclaration, context, coder, declaration, defaultValue, transform, handle, persist);
		}
	}

	public final class StateInstance extends PersistedState<T> {
		public StateInstance(String name,
							 StateDeclaration<T> stateDeclaration,
							 Context context,
							 Coder<T> coder,
							 Function0<? extends T> declaration,
							 T defaultValue,
							 Function1<? super T, Unit> transform,
							 DeclarationHandle handle,
							 boolean persist) {
			super(name, stateDeclaration, context, coder, declaration, defaultValue, transform, handle, persist);
		}
	}
}
