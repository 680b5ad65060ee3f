/*
 * Gives an object an integer tag; its inner TaggedDeclaration pairs a sub-tag with a payload coder
 * and records the enclosing object as owner.
 */
package persistence;

import kotlin.jvm.internal.Intrinsics;

public abstract class TaggedBase {
	public final int tag;

	public TaggedBase(int tag) {
		this.tag = tag;
	}

	public final class TaggedDeclaration<P> {
		public final Coder<P> coder;
		public final int tag;
		public final TaggedBase owner = TaggedBase.this;

		public TaggedDeclaration(int tag, Coder<P> coder) {
			Intrinsics.checkNotNullParameter(coder, "coder");
			this.tag = tag;
			this.coder = coder;
		}
	}
}
