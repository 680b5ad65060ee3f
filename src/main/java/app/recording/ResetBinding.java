package app.recording;

import G3.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bound reference to the controller's reset request.
 */
public final class ResetBinding extends g_2 implements Function0 {
	public ResetBinding(Object receiver, Class owner, String name, String descriptor){
		super(receiver, owner, name, descriptor);
	}
	
	@Override
	public Object invoke() {
		RecorderController c = (RecorderController) this.g;
		c.getClass();
		Runnable o = new ResetTask(c);
		c.scheduler.execute(o);
		return Unit.INSTANCE;
	}
	
}
