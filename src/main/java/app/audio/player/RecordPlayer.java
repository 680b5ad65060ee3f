/*
 * Plays one stored record file through an AudioPlayback that open builds, driven by repeated pump
 * calls. Other threads call start, stop and seekTo, and PlaybackManager sets pendingRecord; each
 * writes under lock and signals outside it. Each pump takes all of that state at once and reports
 * play-flag changes and record changes. It then applies a pending seek, makes the track match the
 * play flag, feeds one decoded buffer to the sink or drains it once decoding ends, and reports the
 * position. Failures go to handleError, which drops the playback so later pumps just stop.
 */
package app.audio.player;

import buffers.PcmBuffer;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import recorder.Recorder;
import recorder.Signalable;

import stream.AudioSink;
import stream.ByteSource;
import stream.PlaybackClock;
import stream.SeekController;

import decoding.Decoder;
import audio.SampleFormat;

import recording.NoOpSettingsListener;
import recording.RecordingSettings;

import service.records.Record;

import java.io.File;
import java.io.IOException;

/**
 * Recorder that plays a stored record file.
 * <p>
 * State shared with other threads (play state, seek requests, record changes) is read
 * in {@link #pump()} under a single lock acquisition.
 */
public final class RecordPlayer implements Recorder {

    public final Context context;
    public final PlayerCallbacks listener;
    public final Record record;

    /**
     * Guards signaler, playing, needsUpdate, positionState and pendingRecord, which are shared
     * with callers of start, stop, seekTo and PlaybackManager.updateRecord.
     */
    public final Object lock = new Object();

    // Shared state, guarded by lock
    public Signalable.Signaler signaler;
    public boolean playing;
    public boolean needsUpdate;

    /**
     * Holds one pending seek target in milliseconds; a newer seekTo overwrites one not yet
     * consumed.
     */
    public static final class PositionState {
        public boolean hasPending;
        public long position;
    }

    public final PositionState positionState;

    // Pending record change, consumed by pump()
    public Record pendingRecord;

    // Pump-thread state
    public AudioPlayback playback;
    /**
     * Play flag last seen by pump, so onWorkerStateChanged fires only when it changes.
     */
    public boolean wasPlaying;
    /**
     * When true, the next getLoadProgress returns 0 and clears it; otherwise it returns 100.
     */
    public boolean initialRequest = true;
    public long lastReportedPosition;
    /**
     * Sent with every play-flag report; handleError sets it to -1.
     */
    public int state;
    /**
     * Incremented for each pending seek pump takes, and sent with every position report.
     */
    public int seekCount;

    public RecordPlayer(Context context, MainThreadPlayerCallbacks listener, Record record) {
        this.context = context;
        this.listener = listener;
        this.record = record;
        PositionState positionState = new PositionState();
        positionState.hasPending = false;
        positionState.position = 0L;
        this.positionState = positionState;
    }

    @Override
    public final void open(RecordingSettings source, Signalable.Signaler signaler) {
        Intrinsics.checkParameterIsNotNull(signaler, "signaler");
        Record record;
        synchronized (lock) {
            this.signaler = signaler;
            record = this.record;
        }
        try {
            Context context = this.context;
            Intrinsics.checkParameterIsNotNull(context, "context");

            Intrinsics.checkParameterIsNotNull(record, "record");

            // The file is records/<recordId>/<filename> under the chosen dir, e.g.
            // records/42/a.flac. A null external dir makes file null, and checkNotNull then throws
            // into the catch below.
            File fileDir = record.info.storageType == Record.StorageType.INTERNAL ?
                    context.getFilesDir() : context.getExternalFilesDir(null);
            long recordId = record.recordId;
            File file = fileDir != null ?
                    new File(new File(fileDir, "records"), String.valueOf(recordId)) : null;
            String info = record.info.filename;
            file = file != null ? new File(file, info) : null;
            Intrinsics.checkNotNull(file);

            Uri uri = Uri.fromFile(file);
            Intrinsics.checkExpressionValueIsNotNull(uri, "fromFile(f)");
            playback = new AudioPlayback(this.context, uri,
                    source.trackFactory.getValue());
        } catch (Throwable th) {
            th.printStackTrace();
            handleError(th);
            return;
        }
        long duration = playback.source.getDuration();
        EffectPipeline ep = new EffectPipeline(duration / 1000, record);

        listener.onEvent(ep);

        source.listener = new NoOpSettingsListener();
        lastReportedPosition = 0;
        listener.onPosition(seekCount, 0, true);
    }

    @Override
    public final int getLoadProgress() {
        // initialRequest starts true, so the first call returns 0.
        if(initialRequest) {
            initialRequest = false;
            return 0;
        }
        return 100;
    }

    @Override
    public final void release() {
        try {
            AudioPlayback pb = this.playback;
            if (pb != null) {
                pb.releaseAll();
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.playback = null;
    }

    @Override
    public final void seekTo(long positionMs) {
        // Only records the target and signals; the seek itself happens in the next pump.
        Signalable.Signaler sig;
        synchronized (lock) {
            positionState.position = positionMs;
            positionState.hasPending = true;
            sig = signaler;
            needsUpdate = true;
        }
        if (sig != null) sig.signal();
    }

    @Override
    public final void pump() throws IOException {
        // Read all shared state in one lock acquisition
        boolean update;
        boolean playing1;
        boolean needsUpdate1;
        long seekPos;
        boolean hasSeek;
        Record pendingRec;

        // All shared fields are read and their one-shot flags cleared in one block, so a request
        // arriving meanwhile is kept for the next pump rather than lost.
        synchronized (lock) {
            boolean wasPlaying1 = wasPlaying;
            playing1 = playing;
            if (wasPlaying1 != playing1) {
                wasPlaying = playing1;
                update = true;
            } else {
                update = false;
            }

            needsUpdate1 = needsUpdate;
            needsUpdate = false;

            PositionState pos = positionState;
            seekPos = pos.position;
            hasSeek = pos.hasPending;
            pos.hasPending = false;

            pendingRec = pendingRecord;
            pendingRecord = null;
        }
        // Any request since the last pump makes the next getLoadProgress return 0.
        initialRequest = needsUpdate1;
        if (update) listener.onWorkerStateChanged(this, playing1, state);

        AudioPlayback pb = playback;
        // With no playback after a failed open or an error, this only clears the play flag.
        if (pb == null) {
            stop();
            return;
        }

        // Handle record change
        if (pendingRec != null) {
            listener.onEvent(new EffectPipeline(pb.source.getDuration() / 1000, pendingRec));
        }

        // Handle seek
        if (hasSeek) {
            seekCount++;
            try {
                AudioPlayback pb1 = playback;
                // seekPos is in milliseconds and is scaled by 1000 for AudioPlayback, e.g. 1500
                // becomes 1500000.
                if (pb1 != null)
                    pb1.seekTo(seekPos * 1000);
            } catch (Throwable th) {
                th.printStackTrace();
                handleError(th);
                return;
            }
        }

        // Sync AudioTrack play/pause
        boolean trackPlaying = pb.playing;
        if (playing1 && !trackPlaying) {
            try {
                AudioPlayback pb1 = playback;
                if (pb1 != null && !pb1.playing) {
                    pb1.playing = true;
                    pb1.audioTrack.play();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                handleError(e);
                return;
            }
        }
        if (!playing1 && trackPlaying) {
            try {
                AudioPlayback pb1 = playback;
                if (pb1 != null) pb1.pauseTrack();
            } catch (Throwable e) {
                e.printStackTrace();
                handleError(e);
                return;
            }
        }

        // While the track plays, the next load progress query reports 0
        if (trackPlaying)
            initialRequest = true;

        // Audio pipeline
        if (pb.playing && !pb.ended) {
            SeekController ctrl = pb.seekController;
            boolean endOfStream = ctrl.source.isEndOfStream();
            AudioSink sink = pb.sink;
            // Decodes while data remains and the loop end has not been reached; otherwise drains
            // and checks whether everything was played.
            if (!endOfStream && !ctrl.loopEndReached) {
                pb.waitingForData = false;

                Decoder decoder = ctrl.source;
                decoder.readNext();
                PcmBuffer next = decoder.nextBuffer();

                if (next != null && ctrl.looping) {
                    SampleFormat pcmFormat = decoder.format();
                    // Bytes still to skip before the loop position are the time gap times
                    // sampleRate, divided by 1000000, times frameSize, less bytes already skipped.
                    // Example: position 2000000, decoder at 1500000, 44100 Hz and frameSize 4 give
                    // 88200 bytes.
                    long positionBytes = (ctrl.position - decoder.currentPosition()) * pcmFormat.sampleRate;
                    // Skip data before the loop position
                    long toSkip = positionBytes / 1000000L * pcmFormat.frameSize() - ctrl.skipped;
                    if (toSkip > 0L) {
                        int min = Math.min((int) toSkip, next.remaining());
                        next.position += min;
                        ctrl.skipped += (long) min;
                    }
                    // Cut data past the loop end
                    long remainingBytes = (ctrl.loopEnd - ctrl.position) * pcmFormat.sampleRate / 1000000L * pcmFormat.frameSize() - ctrl.consumed;
                    // Allowed bytes from loop position to loop end, minus those consumed; at or
                    // below zero the buffer is emptied and the loop end flagged.
                    if (remainingBytes <= 0L) {
                        ctrl.loopEndReached = true;
                        next.position = 0;
                        next.limit = 0;
                    } else {
                        // Trims the overshoot, e.g. 1000 bytes allowed from a 4096-byte buffer
                        // cuts limit by 3096 and flags the loop end; an exact fit (excess 0) also
                        // flags it.
                        long excess = next.remaining() - remainingBytes;
                        if (excess >= 0L) {
                            ctrl.loopEndReached = true;
                            next.limit -= (int) excess;
                        }
                    }
                    ctrl.consumed += (long) next.remaining();
                }
                if (next != null) {
                    sink.write((byte[]) next.data, next.position, next.remaining());
                }
            } else {
                // On the first drained pump, everything available in the sink's source is moved
                // once and reported, so the clock's writtenBytes includes it.
                if (!pb.waitingForData) {
                    pb.waitingForData = true;

                    ByteSource byteSource = sink.source;
                    int availableBytes = byteSource.available();
                    if (availableBytes > 0) {
                        int transferred = sink.transfer.move(byteSource, availableBytes);
                        if (transferred > 0) {
                            sink.progress.onProgress(transferred);
                        }
                    }
                }
                SilenceBlock buffer = pb.buffer;
                int size = buffer.f;
                // Each drained pump also writes the block built in AudioPlayback's constructor
                // through the throttle.
                pb.throttle.write(buffer, size);

                PlaybackClock clock = pb.clock;
                int playbackHeadPosition = clock.track.getPlaybackHeadPosition();
                int i2 = playbackHeadPosition - clock.lastHead;
                clock.lastHead = playbackHeadPosition;
                long frames = clock.frames += (long) i2;
                SampleFormat format = clock.format;
                // Everything written has been played
                if (frames * 1000000L / format.sampleRate >= clock.writtenBytes / format.frameSize() * 1000000L / format.sampleRate) {
                    if (ctrl.looping) {
                        // Loop restart: flushAndSeek resets track, writer and clock, then the loop
                        // counters restart from loopStart.
                        pb.flushAndSeek(ctrl.loopStart);
                        ctrl.position = ctrl.loopStart;
                        ctrl.loopEndReached = false;
                        ctrl.skipped = 0L;
                        ctrl.consumed = 0L;
                    } else {
                        pb.ended = true;
                        pb.pauseTrack();
                    }
                }
            }
        }

        // Position reporting
        SeekController seekController3 = pb.seekController;
        // Base position plus played time, where played time is the smaller of head and written
        // time, so reports never run ahead of written audio. Example: base 2000000, 22050 frames
        // played and 25000 written at 44100 Hz add 500000, giving 2500 ms.
        long position = seekController3.looping ? seekController3.position : pb.source.currentPosition();
        PlaybackClock clock4 = pb.clock;
        SampleFormat format4 = clock4.format;
        double playedUs = Math.min(clock4.frames * 1000000L / format4.sampleRate, clock4.writtenBytes / format4.frameSize() * 1000000L / format4.sampleRate);
        long posMs1 = (position + (long) playedUs) / 1000;

        // prepared is consumed here, so the report after loading or a seek goes out forced.
        boolean prepared = pb.prepared;
        pb.prepared = false;
        // Reports after a seek, when prepared, or when the position moved more than 100 ms since
        // the last report.
        if (hasSeek || prepared || Math.abs(posMs1 - lastReportedPosition) > 100L) {
            lastReportedPosition = posMs1;
            listener.onPosition(seekCount, posMs1, prepared);
        }

        // Playback reached the end
        if (pb.ended) {
            // seekTo(0) rewinds and sets prepared, so the next pump sends a forced report; stop
            // then clears the play flag.
            pb.pauseTrack();
            pb.seekTo(0L);
            stop();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        handleError(throwable);
    }

    public final void handleError(Throwable throwable) {
        try {
            AudioPlayback pb = this.playback;
            if (pb != null) {
                pb.releaseAll();
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.playback = null;
        stop();
        state = -1;
        String message = throwable.getMessage();
        PlayerCallbacks callbacks = listener;
        callbacks.onError(message, -1);
        callbacks.onEvent(null);
    }

    @Override
    public final void start() {
        Signalable.Signaler sig;
        synchronized (lock) {
            // Only sets the flag and signals; the next pump starts the track.
            playing = true;
            sig = signaler;
            needsUpdate = true;
        }
        if (sig != null) sig.signal();
    }

    @Override
    public final void stop() {
        Signalable.Signaler sig;
        synchronized (lock) {
            playing = false;
            sig = signaler;
            needsUpdate = true;
        }
        if (sig != null) sig.signal();
    }
}
