package recorder;

import adapters.AudioSourceWrapper;

import android.content.Context;
import android.os.Process;

import recording.RecordingSettings;

/**
 * A recorder's pool (its audio thread and settings), the sink its reports go to, and the queue that
 * applies setting changes.
 */
public class BaseRecorder {
    public final RecordSink sink;
    public final RecorderPool engine;
    public final EventQueue events;

    public BaseRecorder(Context context, AudioSourceWrapper sourceWrapper, SourceFactory sourceFactory, RecordingSettings.RecordingConfig config) {
        this.sink = sourceFactory.createSink();
        this.engine = new RecorderPool(sourceFactory.getSessionId(), context, sink, Process.THREAD_PRIORITY_AUDIO, config);
        this.events = new EventQueue(engine);
        engine.thread.start();
    }

    public void release() {
        engine.release();
    }
}
