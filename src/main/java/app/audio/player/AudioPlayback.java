/*
 * Sets up and controls playback of one audio file. The constructor chooses a decoder: a
 * MediaDecoder when the MIME type or the first four bytes mark FLAC, and FileDecoder otherwise or
 * when that fails. It starts the decoder, has the factory build an AudioTrack for its format, and
 * wires a BufferWriter, PlaybackClock, SeekController and AudioSink around the track.
 * RecordPlayer.pump reads and changes the public flags directly. Both seek methods reset the
 * track, writer and clock together, so played time restarts from the new position.
 */
package app.audio.player;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.Uri;

import bridge.Pipeline;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import media.MimeTypes;

import stream.AudioPlayer;
import stream.AudioSink;
import stream.BufferWriter;
import stream.PlaybackClock;
import stream.RingBuffer;
import stream.SeekController;
import stream.TrackOutput;

import decoding.Decoder;
import decoding.FileDecoder;
import decoding.MediaDecoder;
import audio.SampleFormat;

import recording.AudioTrackFactory;

import kotlin.Unit;

import java.io.IOException;
import java.io.InputStream;

/**
 * Audio playback for a single file: the decoder, the AudioTrack and the buffers between them.
 */
public final class AudioPlayback {

    public final Decoder source;
    public final AudioTrack audioTrack;
    public final SilenceBlock buffer;
    public final BufferWriter throttle;
    public final PlaybackClock clock;
    public final SeekController seekController;
    public final Pipeline pipeline;
    public final AudioSink sink;

    /**
     * Set by the constructor and flushAndSeek, and cleared by the pump after one position report,
     * which it marks forced.
     */
    public boolean prepared;
    /**
     * Tracks whether audioTrack was last told to play, so play and pause are not repeated.
     */
    public boolean playing;
    public boolean ended;
    /**
     * Set when the pump first finds the decoder drained, so pending sink bytes are moved out once;
     * cleared when decoding resumes.
     */
    public boolean waitingForData;

    public AudioPlayback(Context context, Uri uri, AudioTrackFactory trackMaker) throws IOException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(trackMaker, "trackMaker");
        String mimeType = context.getContentResolver().getType(uri);
        // A null MIME type becomes an empty string, so the type check simply fails and the header
        // is sniffed.
        boolean isFlac = MimeTypes.isFlacType(mimeType != null ? mimeType : "");
        AudioTrack track = null;
        if (!isFlac) {
            isFlac = false;
            // Check the file header for the FLAC signature
            Boolean flacHeader;
            // Sniffing is best-effort: a null stream or any exception leaves flacHeader null and
            // isFlac false.
            try {
                InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                if (openInputStream == null) {
                    flacHeader = null;
                } else {
                    try {
                        byte[] buf = new byte[4];
                        openInputStream.read(buf);
                        flacHeader = buf[0] == 'f' && buf[1] == 'L' && buf[2] == 'a' && buf[3] == 'C';
                    } catch (Throwable th) {
                        // Closes the stream and rethrows, so the outer catch logs the error.
                        CloseableKt.closeFinally(openInputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(openInputStream, null);
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
                flacHeader = null;
            }
            if (flacHeader != null) {
                isFlac = flacHeader;
            }
        }
        Decoder decoder;
        if (isFlac) {
            // If MediaDecoder cannot be built, decoder stays null and FileDecoder is used.
            try {
                decoder = new MediaDecoder(context, uri);
            } catch (Throwable e3) {
                e3.printStackTrace();
                decoder = null;
            }
        } else {
            decoder = null;
        }
        source = decoder == null ? new FileDecoder(context, uri) : decoder;
        // A failure here is only logged; track stays null and the constructor takes the failure
        // path at the end.
        try {
            source.start();
            track = trackMaker.createTrack(source.format());
        } catch (Throwable e4) {
            e4.printStackTrace();
        }
        if (track != null) {
            audioTrack = track;
            SampleFormat format = source.format();
            Intrinsics.checkParameterIsNotNull(format, "pcmFormat");
            int frameSize = format.frameSize();
            int channelConfig = format.channelConfig();
            format.encoding();
            int sampleRate = format.sampleRate;
            // The size is twice the platform minimum for 16-bit PCM, rounded up to a whole frame,
            // but never below sampleRate / 100 frames (10 ms) or 80 frames. Example with frameSize
            // 4 at 44100 Hz: a doubled minimum of 7058 has rest 2, giving 7060; 441 frames give
            // 1764 bytes, so 7060 bytes are allocated.
            int minSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT) * 2;
            int rest = minSize % frameSize;
            int alignedSize = rest != 0 ? minSize + (frameSize - rest) : minSize;
            int frames = Math.max(80, sampleRate / 100);
            int bufferSize = Math.max(alignedSize, format.frameSize() * frames);
            byte[] data = new byte[bufferSize];
            SilenceBlock buffer2 = new SilenceBlock(0);
            buffer2.g = data;
            buffer2.f = bufferSize;
            buffer = buffer2;

            SampleFormat format3 = source.format();
            Intrinsics.checkParameterIsNotNull(format3, "pcmFormat");
            TrackOutput output = new TrackOutput(audioTrack);
            int writerFrameSize = format3.frameSize();
            int alignFrameSize = format3.frameSize();
            int channelConfig3 = format3.channelConfig();
            format3.encoding();
            // BufferWriter receives the same frame-aligned doubled minimum, without the 10 ms
            // floor.
            int minSize3 = AudioTrack.getMinBufferSize(format3.sampleRate, channelConfig3, AudioFormat.ENCODING_PCM_16BIT) * 2;
            int rest3 = minSize3 % alignFrameSize;
            int alignedSize3 = rest3 != 0 ? minSize3 + (alignFrameSize - rest3) : minSize3;
            throttle = new BufferWriter(writerFrameSize, alignedSize3, output);

            clock = new PlaybackClock(audioTrack, source.format());

            seekController = new SeekController(source);

            int sinkFrameSize = source.format().frameSize();
            Pipeline frm = new Pipeline(0);
            frm.buffer = new RingBuffer(sinkFrameSize);
            this.pipeline = frm;

            // Called with each byte count the sink moves: writtenBytes grows by it, and frames
            // grows by how far the playback head moved since lastHead, so the clock tracks written
            // and played audio together.
            AudioPlayer.ProgressListener progressListener = new AudioPlayer.ProgressListener() {
                @Override
                public final void onProgress(int bytesConsumed) {
                    PlaybackClock clock = AudioPlayback.this.clock;
                    // Counted in bytes; readers divide it by
                    // frameSize.
                    clock.writtenBytes += bytesConsumed;
                    int playbackHeadPosition = clock.track.getPlaybackHeadPosition();
                    int i2 = playbackHeadPosition - clock.lastHead;
                    clock.lastHead = playbackHeadPosition;
                    clock.frames += (long) i2;
                }
            };

            RingBuffer rb3 = (RingBuffer) this.pipeline.buffer;
            this.sink = new AudioSink(rb3, rb3, throttle, progressListener);

            prepared = true;
            return;
        }
        // Without a track the decoder is released, with errors only logged, and the constructor
        // throws instead of leaving final fields unset.
        try {
            source.release();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        throw new IllegalStateException();
    }

    /**
     * Pauses first because AudioTrack.flush only discards queued data while paused or stopped. The
     * writer count, decoder position and clock counters then restart, and play resumes if it was
     * running.
     */
    public final void flushAndSeek(long positionUs) throws IOException {
        boolean wasPlaying = this.playing;
        this.ended = false;
        pauseTrack();
        AudioTrack audioTrack = this.audioTrack;
        audioTrack.flush();

        BufferWriter throttle = this.throttle;
        throttle.written = 0;

        this.source.seekTo(positionUs);
        if (wasPlaying && !this.playing) {
            this.playing = true;
            audioTrack.play();
        }

        PlaybackClock clock = this.clock;
        clock.writtenBytes = 0L;
        clock.frames = 0L;
        clock.lastHead = 0;

        this.prepared = true;
    }

    /**
     * Does nothing when already paused, so callers may invoke it repeatedly.
     */
    public final void pauseTrack() {
        if (!this.playing) {
            return;
        }
        this.playing = false;
        this.audioTrack.pause();
    }

    /**
     * Each step has its own try, so a failing decoder release still stops and releases the track.
     */
    public final void releaseAll() {
        AudioTrack currentAudioTrack = this.audioTrack;
        try {
            this.source.release();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            currentAudioTrack.stop();
            Unit unit2 = Unit.INSTANCE;
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        try {
            currentAudioTrack.release();
            Unit unit3 = Unit.INSTANCE;
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
    }

    /**
     * Positions are in the decoder's units; the pump passes milliseconds times 1000. Without a
     * loop it seeks directly. With one, loopStart and loopEnd are put in order, the target is
     * clamped into them and the loop counters are reset. Example: loop 5000000..2000000 becomes
     * 2000000..5000000 and target 7000000 becomes 5000000.
     */
    public final void seekTo(long position) throws IOException {
        SeekController seekController = this.seekController;
        boolean currentlyLooping = seekController.looping;
        if (!currentlyLooping) {
            flushAndSeek(position);
            return;
        }
        long currentStart = seekController.loopStart;
        long currentEnd = seekController.loopEnd;
        seekController.looping = currentlyLooping;
        seekController.loopStart = Math.min(currentStart, currentEnd);
        seekController.loopEnd = Math.max(currentStart, currentEnd);
        long min = Math.min(seekController.loopStart, seekController.loopEnd);
        long max = Math.max(seekController.loopStart, seekController.loopEnd);
        // Keep the loop position inside the loop
        long clamped;
        if (position < min) {
            clamped = min;
        } else if (position > max) {
            clamped = max;
        } else {
            clamped = position;
        }
        seekController.position = clamped;
        seekController.loopEndReached = false;
        seekController.skipped = 0L;
        seekController.consumed = 0L;
        if (currentlyLooping) {
            flushAndSeek(clamped);
        }
    }
}
