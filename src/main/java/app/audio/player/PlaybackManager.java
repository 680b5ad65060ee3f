package app.audio.player;

import android.content.Context;
import android.os.Process;

import kotlin.jvm.internal.Intrinsics;

import dispatch.Dispatcher;

import pool.PoolDefaults;

import recorder.Recorder;
import recorder.RecorderPool;
import recorder.Signalable;

import recording.RecordingSettings;

import service.records.Record;

import scheduling.Scheduler;

public final class PlaybackManager {

    public final Context context;
    public final PlayerState bridge;
    public final RecorderPool engine;
    public final MainThreadPlayerCallbacks handler;
    public Recorder player;

    public PlaybackManager(Context context, Scheduler scheduler, Dispatcher dispatcher) {
        this.context = context;
        this.bridge = new PlayerState(dispatcher);
        this.engine = new RecorderPool(300, context, new PoolDefaults(), Process.THREAD_PRIORITY_AUDIO, new RecordingSettings.RecordingConfig(false));
        this.handler = new MainThreadPlayerCallbacks(scheduler, new PlayerStateCallbacks(this, this.bridge));
        this.player = new CallbackAdapter(this.handler);
        // Attaches an empty player to the loader; the adapter assigned just above is replaced
        // without being attached.
        setRecord(null, false);
    }

    /**
     * Starts the player's audio thread; the player attached before runs from then on.
     */
    public final void start() {
        engine.thread.start();
    }

    public final void updateRecord(long recordId, Record newRecord) {
        // Only a RecordPlayer has a record; any other player makes this call do nothing.
        RecordPlayer currentPlayer = player instanceof RecordPlayer ? (RecordPlayer) player : null;

        Record current = currentPlayer != null ? currentPlayer.record : null;

        // Ignore if not for the current record, or if nothing changed
        if (current == null || recordId != current.recordId || Intrinsics.areEqual(current, newRecord))
            return;

        if (newRecord == null) {
            // Record was deleted
            setRecord(null, false);
            return;
        }

        // Hand the updated record to the player; it sends a new effect pipeline
        RecordPlayer currentPlayer1 = player instanceof RecordPlayer ? (RecordPlayer) player : null;
        if (currentPlayer1 == null)
            return;

        Signalable.Signaler sig;
        synchronized (currentPlayer1.lock) {
            // A newer record replaces one pump() has not consumed yet; pump() then sends a
            // pipeline built from it.
            currentPlayer1.pendingRecord = newRecord;
            sig = currentPlayer1.signaler;
            currentPlayer1.needsUpdate = true;
        }
        if(sig != null) sig.signal();
    }

    /**
     * A new player is created and attached on every call. With start, start() sets playing and
     * signals only if open already supplied a signaler.
     */
    public final void setRecord(Record record, boolean start) {
        Recorder newPlayer = record == null ? new CallbackAdapter(this.handler) : new RecordPlayer(this.context, this.handler, record);
        player = newPlayer;
        engine.attach(newPlayer);
        if (start) {
            player.start();
        }
    }

    /**
     * Pushes the saved effects, play flag and position into the observer, the position as
     * forced. A new CompletionListener is added on every call.
     */
    public final void update() {
        PlayerState dispatcher = bridge;
        EffectPipeline effects = dispatcher.effects;
        Dispatcher observer = dispatcher.player;
        observer.setEffects(effects);
        observer.seekTo(dispatcher.playing);
        observer.restore(dispatcher.seekCount, dispatcher.position, true);

        CompletionListener completionCallback = new CompletionListener();
        engine.addCallback(completionCallback);
    }
}
