package player;

import android.content.Context;

import java.util.HashMap;

import app.audio.player.CompletionListener;
import app.bridge.CallbackAdapter;
import app.recording.RecorderController;
import app.runstate.RunState;
import app.thumbnails.ActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import recorder.RecordSink;
import recorder.SourceFactory;
import recorder.SourceHandle;

import scheduling.Scheduler;

import service.records.RecordManager;

import state.StateRelay;

/**
 * The service's recorder channels. There is one, RECORDER_CHANNEL, whose settings the settings form
 * shows. Its run state, level, elapsed time, errors and setting values are broadcast to the clients.
 */
public final class MultiPlayer implements StateRelay.Listener, SourceHandle, SourceFactory, RecordSink {
    /** The channel of the recorder; its settings are kept under this id too. */
    public static final int RECORDER_CHANNEL = 0;

    public interface ChannelListener {
        void onChannelEnabled(int channel, boolean enabled);
    }

    public final Context context;
    public final RecordManager recordManager;
    public final Scheduler scheduler;
    public final CallbackAdapter broadcaster;
    public final HashMap<Integer, RecorderHolder> holders = new HashMap<>();
    public final ChannelListener listener;
    public final Function1<RunState, Unit> runStateObserver;
    public RecorderController stateController;
    /** True while the recorder records or is paused. */
    public boolean active;

    public MultiPlayer(Context context, RecordManager recordManager, Scheduler scheduler, CallbackAdapter broadcaster) {
        this.context = context;
        this.recordManager = recordManager;
        this.scheduler = scheduler;
        this.broadcaster = broadcaster;
        this.listener = broadcaster::broadcastToggle;
        this.runStateObserver = state -> {
            stateController.setState(state);
            return Unit.INSTANCE;
        };
    }

    /** Creates the recorder; its audio thread starts here. */
    public final void initialize() {
        stateController = new RecorderController(context, recordManager, scheduler, this, this, new ActionFunction(4, new StateRelay(this)));
        holders.put(RECORDER_CHANNEL, new RecorderHolder(stateController));
    }

    public final RecorderHolder get(int channel) {
        return holders.get(channel);
    }

    public final void start() {
        stateController.setState(RunState.PLAY);
    }

    public final void stop() {
        stateController.setState(RunState.STOP);
    }

    /** Resumes a paused recording. */
    public final void play() {
        if (stateController.runState == RunState.PAUSE) {
            stateController.setState(RunState.PLAY);
        }
    }

    /** Pauses a running recording. */
    public final void pause() {
        if (stateController.runState == RunState.PLAY) {
            stateController.setState(RunState.PAUSE);
        }
    }

    /** Sends the run state and the recorder's settings to the clients again. */
    public final void refresh() {
        broadcaster.broadcastRecording(stateController.runState);
        stateController.engine.addCallback(new CompletionListener());
    }

    @Override
    public final void onState(RunState state) {
        active = state.isActive();
        broadcaster.broadcastRecording(state);
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public final int getSessionId() {
        return RECORDER_CHANNEL;
    }

    @Override
    public final RecordSink createSink() {
        return this;
    }

    @Override
    public final void onLevel(float level) {
        broadcaster.broadcastVolume(level);
    }

    @Override
    public final void onElapsed(long positionMs) {
        broadcaster.broadcastTimestamp(positionMs);
    }

    @Override
    public final void onError(String message, int errorCode) {
        broadcaster.broadcastMessage(RECORDER_CHANNEL, errorCode, message);
    }

    /** A setting's value, sent from the recorder's thread. */
    @Override
    public final void onMessage(int registration, int tag, String payload) {
        scheduler.execute(() -> broadcaster.broadcastConnectionEvent(RECORDER_CHANNEL, registration, tag, payload));
    }
}
