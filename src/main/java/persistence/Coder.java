/*
 * Converts a payload of type P to and from its string form.
 */
package persistence;

import org.json.JSONException;

public interface Coder<P> {
	String encode(P payload) throws JSONException;

	P decode(String payload) throws JSONException;
}
