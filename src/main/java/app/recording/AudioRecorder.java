/*
 * Moves audio from a RecordingEngine into its recording pipeline one buffer per pump() call.
 * start, stop, seekTo and signalChange only record a request under the lock, set dirty and wake
 * the signaler; pump then takes a snapshot under the lock, applies pending Flags, starts or stops
 * the AudioRecord, reads one buffer, reports levels, applies gain, writes to the pipeline and
 * reports the position. open must build the engine before pump does any audio work. Every failure
 * goes through stopWithError, which releases the engine and tells the listener.
 */
package app.recording;

import actions.ActionQueue;

import audio.PcmBuffer;

import android.media.AudioRecord;

import encoder.AudioSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import recorder.Recorder;
import recorder.RecorderListener;
import recorder.Signalable;

import recording.RecordingSettings;

import service.records.RecordManager;

import java.nio.ByteBuffer;

public final class AudioRecorder implements Recorder {
	public RecordingEngine engine;
	public RecordingSettings session;
	public long lastReportedPosition;
	/**
	 * Guards signaler, wantRecording, recording, flags, dirty and failed, which callers set and
	 * pump reads on its own thread.
	 */
	public final Object lock = new Object();
	/**
	 * Reset to the value of dirty on each pump; getLoadProgress reports 0 once while it is set and
	 * then clears it.
	 */
	public boolean ready = true;
	public boolean dirty;
	/**
	 * Pending pipeline settings; pump takes them under the lock and clears the field, so each
	 * Flags object is applied once.
	 */
	public Flags flags;
	public boolean recording;
	public boolean wantRecording;
	public final RecordManager itemsBrowser;
	public final Function0<Unit> resetHandler;
	public final RecorderListener listener;
	public Signalable.Signaler signaler;
	public boolean failed;
	public int errorCode;
	
	/**
	 * active is always true here; bypass stops level reporting, gain and pipeline writes while
	 * capture keeps running.
	 */
	public static final class Flags {
		public final boolean active;
		public final boolean bypass;
		
		public Flags(boolean bypass){
			this.active = true;
			this.bypass = bypass;
		}
	}
	
	public AudioRecorder(RecordManager itemsBrowser, ResetBinding resetHandler, ActionQueue listener){
		Intrinsics.checkNotNullParameter(itemsBrowser, "itemsBrowser");
		Intrinsics.checkNotNullParameter(listener, "listener");
		
		this.itemsBrowser = itemsBrowser;
		this.resetHandler = resetHandler;
		this.listener = listener;
	}
	
	@Override
	public void open(RecordingSettings session, Signalable.Signaler signaler){
		Intrinsics.checkNotNullParameter(signaler, "signaler");
		synchronized (lock){
			this.signaler = signaler;
		}
		try {
			RecordingEngine e = new RecordingEngine(itemsBrowser, resetHandler, session.snapshot(),
					message -> {
						stopWithError(message, -2);
						return Unit.INSTANCE;
					},
					level -> {
						listener.onLevel(level);
						return Unit.INSTANCE;
					});
			this.engine = e;
			this.session = session;
			SessionListener l = e.listener;
			Intrinsics.checkNotNullParameter(l, "listener");
			// Registers the engine's listener on the settings, so later setting changes reach the
			// running engine.
			session.listener = l;
		} catch (Throwable e){
			e.printStackTrace();
			// A failure here leaves engine null, so the next pump only clears the recording
			// request.
			handleError(this, e);
		}
	}
	
	@Override
	public void pump(){
		boolean flush;
		boolean changed;
		Flags flags;
		boolean hasError;
		synchronized (lock){
			// Copies the request and clears the one-shot fields in one locked block, so a start or
			// stop arriving mid-pump is kept for the next pass.
			changed = recording != wantRecording;
			if (changed) recording = wantRecording;
			flags = this.flags;
			if (flags != null) this.flags = null;
			hasError = failed;
			ready = dirty;
			dirty = false;
		}
		if (changed) listener.onStateChanged(this, recording, errorCode);
		RecordingEngine engine = this.engine;
		// Without an engine, signalChange clears wantRecording, so the next pump reports recording
		// as false.
		if (engine == null){
			signalChange();
			return;
		} else if (flags != null){
			final boolean active = flags.active;
			final boolean bypass = flags.bypass;
			RecordingSession pipeline = engine.pipeline;
			pipeline.active = active;
			// The pipeline runs only while both active and recording; update is called only when
			// that result flips.
			boolean enabled = active && pipeline.recording;
			if (enabled != pipeline.enabled){
				pipeline.enabled = enabled;
				pipeline.update();
			}
			engine.bypassed = bypass;
		}
		flush = engine.recording;
		if (recording && !flush){
			// After a failure, capture is not restarted; the request is cleared instead.
			if (hasError){
				signalChange();
			} else {
				try {
					RecordingEngine e = this.engine;
					if (e != null && !e.recording){
						e.recording = true;
						RecordingSession p = e.pipeline;
						p.recording = true;
						boolean b = p.active;
						if (b != p.enabled){
							p.enabled = b;
							// The pipeline is enabled before startRecording, so the first buffer
							// read already has somewhere to go.
							p.update();
						}
						e.audioRecord.startRecording();
					}
				} catch (Throwable e){
					e.printStackTrace();
					handleError(this, e);
					return;
				}
			}
		}
		if (!recording && flush){
			try {
				RecordingEngine e = this.engine;
				if (e != null && e.recording){
					e.recording = false;
					e.audioRecord.stop();
					RecordingSession p = e.pipeline;
					p.recording = false;
					if (p.enabled){
						p.enabled = false;
						p.update();
					}
				}
			} catch (Throwable e){
				e.printStackTrace();
				handleError(this, e);
				return;
			}
		}
		if (flush){
			ready = true; // Make sure "ready" is set to true when there was activity
		}
		if (engine.recording){
			final PcmBuffer pcm;
			{
				AudioInput sink;
				byte[] audioBuf;
				int readShorts;
				sink = engine.sink;
				ByteBuffer byteBuffer = (ByteBuffer) sink.g;
				byteBuffer.clear();
				// read returns a byte count; the buffer limit is set to that count so only fresh
				// bytes are copied.
				readShorts = ((AudioRecord) sink.f).read(byteBuffer, byteBuffer.limit());
				byteBuffer.limit(readShorts);
				byteBuffer.rewind();
				pcm = (PcmBuffer) sink.h;
				pcm.getClass();
				readShorts = byteBuffer.remaining();
				audioBuf = (byte[]) pcm.data;
				// pcm.data is reused across pumps and replaced only when a read is larger than it.
				if (readShorts > audioBuf.length){
					audioBuf = new byte[readShorts];
					pcm.data = audioBuf;
				}
				pcm.offset = 0;
				pcm.length = 0;
				byteBuffer.get(audioBuf, 0, readShorts);
				pcm.length = readShorts;
			}
			if (pcm.available() > 0 && !engine.bypassed){
				byte[] b = (byte[]) pcm.data;
				int c = pcm.offset;
				int d = pcm.available();
				if (d > 0){
					// Each completed chunk reports its RMS level, clamped to [0, 1]
					while (d > 0){
						int sc = engine.sampleCount;
						int cs = engine.chunkSize;
						int len = cs - sc;
						// A chunk that does not fit is finished here and the rest carries over;
						// with chunkSize 800, sampleCount 600 and 500 bytes read, 200 bytes close
						// the chunk and 300 start the next one.
						if (d >= len){
							engine.accumulateEnergy(b, c, len);
							// RMS over the chunk's cs/2 samples, scaled to full 16-bit range; 400
							// samples all at 16384 give energySum 400·16384², so
							// sqrt(16384²)/32767 ≈ 0.5.
							double abs = Math.sqrt((double) engine.energySum / ((double) cs / (double) 2)) / (double) 32767;
							engine.energySum = 0;
							engine.sampleCount = 0;
							float max = (float) abs;
							if (max < 0.0F) max = 0.0F;
							else if (max > 1.0F) max = 1.0F;
							engine.levelListener.invoke(max);
						} else {
							engine.accumulateEnergy(b, c, d);
							len = d;
						}
						c += len;
						d -= len;
					}
				}
				final float gain = engine.gain;
				// Gains of 0.999 and above count as unity, so scaling is skipped.
				if (gain < 0.999F){
					// Scale the 16-bit little-endian samples in place
					final int c2 = pcm.offset;
					final byte[] audioData = (byte[]) pcm.data;
					d = pcm.available();
					final byte[] it = audioData;
					int i = 0;
					// Stopping before j leaves an odd trailing byte untouched; gain 0.5 turns
					// bytes 0x00 0x40 (16384) into 0x00 0x20 (8192).
					int j = d - 1;

					while (i < j) {
						d = c2 + i;
						final int sample = (int) (((short) ((it[d] & 255) | it[d + 1] << 8)) * gain);
						it[d] = (byte) (sample & 255);
						it[d + 1] = (byte) (sample >> 8);
						i += 2;
					}
				}
				{
					final byte[] src = (byte[]) pcm.data;
					int startIdx = pcm.offset;
					int length = pcm.available();
					{
						RecordingSession pipeline = engine.pipeline;
						Intrinsics.checkNotNullParameter(src, "src");

						// Audio reaches the pipeline's reader only while the pipeline is enabled.
						if (pipeline.enabled) {
							pipeline.reader.write(src, startIdx, length);
						}
					}
				}
			}
		}
		final AudioSink encoder = engine.pipeline.encoder;
		long t1;
		if (encoder != null){
			t1 = encoder.getBytesWritten();
		} else {
			t1 = 0;
		}
		// Encoder bytes become milliseconds: 176400 bytes at frameSize 4 is 44100 frames, and at
		// 44100 Hz that is 1000000 µs, or 1000 ms.
		t1 = ((t1 / engine.format.frameSize()) * 1000000 / engine.format.sampleRate / 1000);
		// Reports only when the position moves more than 100 ms, or when it falls back to 0 from a
		// nonzero value.
		if (lastReportedPosition != 0 && t1 == 0 || (Math.abs(t1 - lastReportedPosition) > 100)){
			lastReportedPosition = t1;
			listener.onPosition(t1);
		}
	}
	
	@Override
	public int getLoadProgress(){
		int progress;
		if (ready){
			progress = 0;
			ready = false;
		} else {
			progress = 100;
		}
		return progress;
	}
	
	@Override
	public void start(){
		final Signalable.Signaler signaler;
		synchronized (lock){
			wantRecording = true;
			signaler = this.signaler;
			dirty = true;
		}
		if (signaler != null) signaler.signal();
	}
	
	@Override
	public void stop(){
		final Signalable.Signaler signaler;
		synchronized (lock){
			wantRecording = false;
			signaler = this.signaler;
			dirty = true;
		}
		if (signaler != null) signaler.signal();
	}
	
	@Override
	public void release() {
		try {
			RecordingSettings s = session;
			if (s != null) s.listener = null;
			session = null;
		} catch (Throwable e1){
			e1.printStackTrace();
		}
		try {
			RecordingEngine e = engine;
			if (e != null) {
				final AudioRecord a = e.audioRecord;
				try {
					if (e.recording) {
						e.recording = false;
						a.stop();
						RecordingSession p = e.pipeline;
						p.recording = false;
						if (p.enabled) {
							p.enabled = false;
							p.update();
						}
					}
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
				try {
					a.stop();
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
				try {
					a.release();
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
			}
		} catch (Throwable e1){
			e1.printStackTrace();
		}
		this.engine = null;
	}
	
	@Override
	public void seekTo(long timestamp){
		final Signalable.Signaler signaler;
		synchronized (lock){
			signaler = this.signaler;
			dirty = true;
		}
		if (signaler != null) signaler.signal();
	}
	
	@Override
	public void onError(Throwable e){
		handleError(this, e);
	}
	
	public static void handleError(AudioRecorder recorder, Throwable x){
		recorder.getClass();
		recorder.stopWithError(x.getMessage(), -1);
	}
	
	/**
	 * Release comes first, so the AudioRecord is freed before the listener hears onError and then
	 * onFinished(null); failed stops pump from restarting capture.
	 */
	public void stopWithError(String message, int errorCode){
		release();
		final Signalable.Signaler signaler;
		synchronized (lock){
			failed = true;
			signaler = this.signaler;
			dirty = true;
		}
		if (signaler != null) signaler.signal();
		this.errorCode = errorCode;
		listener.onError(message, errorCode);
		listener.onFinished(null);
	}
	
	/**
	 * Clears the recording request and wakes the pump, which then reports the stop through
	 * onStateChanged.
	 */
	public void signalChange(){
		final Signalable.Signaler signaler;
		synchronized (lock){
			wantRecording = false;
			signaler = this.signaler;
			dirty = true;
		}
		if (signaler != null) signaler.signal();
	}
	
}
