/*
 * Drives an AudioRecorder from a RunState. setState ignores a repeated state and otherwise
 * notifies the listener. For an active state it creates and attaches a recorder on first use,
 * posts new Flags with bypass set when paused, and starts recording. For an inactive state it
 * stops the recorder and calls reset, which drops it, attaches a ResetAction, reports STOP and
 * deactivates the source.
 */
package app.recording;

import actions.ActionQueue;

import adapters.AudioSourceWrapper;

import android.content.Context;

import app.thumbnails.ActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import messaging.Messenger;

import recorder.AudioSource;
import recorder.BaseRecorder;
import recorder.RecordSink;
import recorder.ResetAction;
import app.runstate.RunState;
import recorder.Signalable;
import recorder.SourceFactory;
import recorder.SourceHandle;

import recording.RecordingSettings;

import service.records.RecordManager;

import scheduling.Scheduler;

public final class RecorderController extends BaseRecorder {
	public final RecordManager itemsBrowser;
	public final Scheduler scheduler;
	public AudioRecorder recorderTask;
	public final AudioSource source;
	public final Function1<RunState, Unit> stateListener;
	public RunState runState;
	public final ActionQueue actionQueue;

	public void setState(RunState runState) {
		Intrinsics.checkNotNullParameter(runState, "runState");
		if (this.runState == runState) {
			return;
		}

		this.runState = runState;
		this.stateListener.invoke(runState);
		if (this.runState.isActive()) {
			if (this.recorderTask == null) {
				// The ResetBinding lets the engine's settings listener ask for a restart, which
				// then runs on the scheduler as a ResetTask.
				AudioRecorder x = this.recorderTask = new AudioRecorder(this.itemsBrowser, new ResetBinding(this, RecorderController.class, "resetRequest", "resetRequest()V"), this.actionQueue);
				this.engine.attach(x);
			}

			AudioRecorder recorderTask2;
			if ((recorderTask2 = this.recorderTask) != null) {
				final boolean paused = this.runState == RunState.PAUSE;
				final Signalable.Signaler signaler;
				// Flags and dirty are set under the recorder's lock so pump takes them together;
				// the signal outside the lock wakes it.
				synchronized (recorderTask2.lock) {
					AudioRecorder.Flags flags = new AudioRecorder.Flags(paused);
					recorderTask2.flags = flags;
					signaler = recorderTask2.signaler;
					recorderTask2.dirty = true;
				}
				if (signaler != null) signaler.signal();
			}

			if ((recorderTask2 = this.recorderTask) != null) {
				recorderTask2.start();
			}

		} else {
			AudioRecorder u = this.recorderTask;
			if (u != null) u.stop();

			// reset also invokes the listener with STOP, so after a non-STOP inactive state the
			// listener hears that state and then STOP.
			this.reset();
		}

	}

	public RecorderController(Context context, RecordManager itemsBrowser, Scheduler scheduler, SourceHandle source, SourceFactory sourceFactory, ActionFunction stateListener) {
		super(context, new AudioSourceWrapper(source), sourceFactory, new RecordingSettings.RecordingConfig(true));
		this.itemsBrowser = itemsBrowser;
		this.scheduler = scheduler;
		this.source = source;
		this.stateListener = stateListener;
		RecordSink sink = this.sink;
		Messenger messenger = new Messenger(this, sink);
		this.actionQueue = new ActionQueue(scheduler, messenger, 12, false);
		// Starting at STOP makes an initial setState(STOP) a no-op.
		this.runState = RunState.STOP;
	}

	public void reset() {
		this.recorderTask = null;
		ResetAction resetAction = new ResetAction(this.actionQueue);
		this.engine.attach(resetAction);
		this.stateListener.invoke(this.runState = RunState.STOP);
		source.setActive(false);
	}

	@Override
	public void release() {
		super.release();
		source.setActive(false);
		stateListener.invoke(this.runState);
	}

}
