/*
 * Restarts a controller by setting STOP and then restoring its previous state. Since setState
 * skips unchanged states, this forces a stop followed by a fresh recorder.
 */
package app.recording;

import kotlin.jvm.internal.Intrinsics;

import app.runstate.RunState;

public final class ResetTask implements Runnable {
	public final RecorderController owner;
	
	public ResetTask(RecorderController owner){
		this.owner = owner;
	}
	
	@Override
	public void run(){
		RecorderController owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		RunState s = owner.runState;
		// If the saved state was already STOP, both calls are no-ops.
		owner.setState(RunState.STOP);
		owner.setState(s);
	}
}
