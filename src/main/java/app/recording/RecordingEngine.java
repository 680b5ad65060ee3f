/*
 * Builds the capture side for one settings snapshot: it resolves the sample rate, creates a 16-bit
 * PCM AudioRecord with a mono or stereo mask, wraps it in an AudioInput, and creates the
 * RecordingSession pipeline and the SessionListener. It holds the state AudioRecorder.pump changes
 * on each read: recording, bypassed, gain and the running energy sum per level chunk. The
 * constructor throws IllegalStateException for channel counts other than 1 or 2 and when the
 * AudioRecord cannot be created.
 */
package app.recording;

import android.media.AudioFormat;
import android.media.AudioRecord;

import audio.BufferSizeProvider;

import audio.SampleFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import recording.RecordingSettings;

import service.records.RecordManager;

public final class RecordingEngine {
	public final SessionListener listener;
	public boolean bypassed;
	public final Function1<Float, Unit> levelListener;
	public float gain;
	public int sampleCount;
	public final int chunkSize;
	public long energySum;
	public final SampleFormat format;
	public final int bufferSize;
	public final AudioRecord audioRecord;
	public final AudioInput sink;
	public boolean recording;

	public final RecordingSession pipeline;
	
	public RecordingEngine(RecordManager itemsBrowser, Function0 resetHandler, RecordingSettings.RecordingSnapshot session,
						   Function1<String, Unit> onError, Function1<Float, Unit> levelListener){
		Intrinsics.checkNotNullParameter(itemsBrowser, "itemsBrowser");
		Intrinsics.checkNotNullParameter(resetHandler, "resetHandler");
		
		this.levelListener = levelListener;
		int sampleRate = session.sampleRate;
		// A rate of zero or less means unset: the provider's rate is tried, and 44100 is used if
		// that fails or gives null.
		if (sampleRate <= 0) {
			Integer isr;
			try {
				isr = BufferSizeProvider.getSampleRate();
			} catch (Throwable e){
				e.printStackTrace();
				isr = null;
			}
			sampleRate = isr != null ? isr : 44100;
		}
		int channelsCount = session.channelsCount;
		final SampleFormat s;
		this.format = s = new SampleFormat(sampleRate, channelsCount);
		final int M;
		final int doubledSize;
		
		final int inChannelMask;
		M = s.frameSize();
		if (channelsCount != 1) {
			if (channelsCount != 2) {
				throw new IllegalStateException();
			}

			inChannelMask = AudioFormat.CHANNEL_IN_STEREO;
		} else {
			inChannelMask = AudioFormat.CHANNEL_IN_MONO;
		}
		
		s.encoding();
		
		// The doubled minimum is rounded up to whole frames: 7058 bytes with 4-byte frames becomes
		// 4 - 2 + 7058 = 7060.
		doubledSize = AudioRecord.getMinBufferSize(sampleRate, inChannelMask, AudioFormat.ENCODING_PCM_16BIT) * 2;
		// Round the buffer size up to a whole number of frames
		this.bufferSize = doubledSize % M != 0 ? M - doubledSize % M + doubledSize : doubledSize;

		AudioRecord u;
		try {
			int inSource = session.source.id;
			int channelMask = 0;
			if (channelsCount != 1) {
				if (channelsCount != 2) {
					throw new IllegalStateException();
				}
				channelMask = AudioFormat.CHANNEL_IN_STEREO;
			} else {
				channelMask = AudioFormat.CHANNEL_IN_MONO;
			}
			
			s.encoding();
			
			u = new AudioRecord(inSource, sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		} catch (Throwable e){
			e.printStackTrace();
			u = null;
		}
		// Construction failure surfaces as IllegalStateException, which AudioRecorder.open catches
		// and reports.
		if (u == null) {
			throw new IllegalStateException();
		}
		
		this.audioRecord = u;
		this.pipeline = new RecordingSession(s, session.format, itemsBrowser, session.storageType, onError);
		this.sink = new AudioInput(u, bufferSize);
		this.gain = session.micGain;
		this.listener = new SessionListener(session, resetHandler, this);
		long l = s.sampleRate;
		// One chunk is 0.1 s of audio in bytes, at least 800: 44100 Hz with frameSize 2 gives 4410
		// · 2 = 8820.
		long f = (l * 100000L / (long) 1000000) * (long) s.frameSize();
		this.chunkSize = (int) (f < 800L ? 800L : f);
	}
	
	/**
	 * Sums squares of signed 16-bit little-endian samples; sampleCount grows by bytes, not
	 * samples. Each square fits in an int because |u| ≤ 32768, and a trailing odd byte is counted
	 * but not squared.
	 */
	public void accumulateEnergy(byte[] buf, int offset, int length) {
		for (int i = 0; i < length - 1; i += 2) {
			final long e;
			int x = offset + i;
			e = this.energySum;
			int u = (int) ((buf[x] & 255) | (buf[x + 1] << 8));
			this.energySum = e + (long) (u * u);
		}
		
		this.sampleCount += length;
	}
}
