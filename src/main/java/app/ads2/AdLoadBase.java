package app.ads2;

import app.context.HubCallbacks;

public abstract class AdLoadBase extends HubCallbacks {
	/**
	 * Every ad load callback passes 0 to the HubCallbacks constructor.
	 */
	public AdLoadBase(){
		super(0);
	}
}
