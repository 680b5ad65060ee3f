/*
 * Kotlin function reference to the controller's resetRequest; invoking it does not reset at once
 * but posts a ResetTask on the controller's scheduler and returns Unit.
 */
package app.recording;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bound reference to the controller's reset request.
 */
public final class ResetBinding extends FunctionReferenceImpl implements Function0 {
	public ResetBinding(Object receiver, Class owner, String name, String descriptor){
		super(0, receiver, owner, name, descriptor, 0);
	}
	
	@Override
	public Object invoke() {
		RecorderController c = (RecorderController) this.receiver;
		c.getClass();
		Runnable o = new ResetTask(c);
		c.scheduler.execute(o);
		return Unit.INSTANCE;
	}
	
}
