/*
 * Stores a number as JSON with the single key "v" and reads it back with getInt.
 */
package persistence;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntCoder implements Coder {
	public static final IntCoder INSTANCE = new IntCoder();

	@Override
	public final String encode(Object payload) throws JSONException {
		// Any Number is accepted and cut by intValue, so 3.9 is stored and decoded as 3.
		int value = ((Number) payload).intValue();
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("v", value);
		String data = jsonObject.toString();
		Intrinsics.checkNotNullExpressionValue(data, "JSONObject().apply {\n\t\t\t\u2026, payload)\n\t\t}.toString()");
		return data;
	}

	@Override
	public final Object decode(String payload) throws JSONException {
		int value = new JSONObject(payload).getInt("v");
		return value;
	}
}
