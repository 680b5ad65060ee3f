/*
 * Stores a number as JSON with the single key "v" and reads it back as a float.
 */
package persistence;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FloatCoder implements Coder {
	public static final FloatCoder INSTANCE = new FloatCoder();

	@Override
	public final String encode(Object payload) throws JSONException {
		float value = ((Number) payload).floatValue();
		JSONObject obj = new JSONObject();
		// Widened to double for put: 0.1f is written as 0.10000000149011612, which decode narrows
		// back to exactly 0.1f.
		obj.put("v", (double) value);
		String data = obj.toString();
		Intrinsics.checkNotNullExpressionValue(data, "JSONObject().apply {\n\t\t\t\u2026oDouble())\n\t\t}.toString()");
		return data;
	}

	@Override
	public final Object decode(String payload) throws JSONException {
		float value = (float) new JSONObject(payload).getDouble("v");
		return value;
	}
}
