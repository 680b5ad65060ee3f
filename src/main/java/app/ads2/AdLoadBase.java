package app.ads2;

import app.context.AbstractTask;

public abstract class AdLoadBase extends AbstractTask {
	/**
	 * Every ad load callback passes 0 to the task base constructor.
	 */
	public AdLoadBase(){
		super(0);
	}
}
