/*
 * Maps field tags to bindings, each pairing a tagged declaration, whose coder decodes incoming
 * strings, with the writer that applies the decoded value to a target of type E.
 */
package persistence;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseArray;

public final class DeclarationRegistry<E> {
	public final SparseArray<RegistryBinding<E, ?>> bindings = new SparseArray<>();

	public static final class RegistryBinding<E, P> {

		public final TaggedBase.TaggedDeclaration<P> declaration;
		public final ValueConsumer<E, P> writer;

		public RegistryBinding(
				TaggedBase.TaggedDeclaration<P> declaration,
				ValueConsumer<E, P> writer) {
			Intrinsics.checkNotNullParameter(declaration, "declaration");
			this.declaration = declaration;
			this.writer = writer;
		}
	}
}
