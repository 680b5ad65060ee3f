/*
 * Base for work tied to a declaration handle; subclasses implement run.
 */
package persistence;

import org.json.JSONException;

public abstract class Action {
	public final DeclarationHandle handle;

	public abstract void run() throws JSONException;

	public Action(DeclarationHandle handle) {
		this.handle = handle;
	}
}
