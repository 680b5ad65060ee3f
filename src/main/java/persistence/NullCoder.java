/*
 * Coder for messages without data: encode rejects null and returns an empty string; decode ignores
 * its input and returns Unit.INSTANCE.
 */
package persistence;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class NullCoder implements Coder<Unit> {
	public static final NullCoder INSTANCE = new NullCoder();

	@Override
	public final String encode(Unit payload) {
		Intrinsics.checkNotNullParameter(payload, "payload");
		return "";
	}

	@Override
	public final Unit decode(String payload) {
		return Unit.INSTANCE;
	}
}
