/*
 * Abstract base that fixes a priority and a limit at construction and leaves attaching to an
 * ActionHost to subclasses.
 */
package app.base;

import host.ActionHost;

public abstract class ActionBase {
	public final int priority;
	public final int limit;
	public ActionBase(int priority, int limit){
		this.priority = priority;
		this.limit = limit;
	}
	public abstract void attach(ActionHost action);
}
