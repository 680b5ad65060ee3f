/*
 * Pushes bytes from the caller's array into the session's current encoder, looping on partial
 * writes, and returns how many were accepted. It returns 0 when there is no encoder.
 */
package app.recording;

import android.os.SystemClock;

import encoder.AudioSink;

import capture.AudioReaderHost;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingReader implements AudioReaderHost.AudioReader {
	public final RecordingSession recorder;
	
	public RecordingReader(RecordingSession recorder){
		this.recorder = recorder;
	}
	
	@Override
	public int readInto(int size, byte[] byteArray){
		Intrinsics.checkNotNullParameter(byteArray, "byteArray");
		AudioSink encoder = recorder.encoder;
		int offset = 0;
		
		if (encoder == null) {
			return 0;
		}
		
		// Transfer until done, giving up after five seconds
		long time = SystemClock.uptimeMillis();
		int remaining = size;
		while (remaining > 0) {
			int count = encoder.write(byteArray, offset, remaining);
			offset += count;
			remaining -= count;
			// After 5000 ms the loop gives up even if writes keep returning 0, so the result can
			// be less than size.
			if (SystemClock.uptimeMillis() - time > 5000L) {
				break;
			}
		}
		
		return size - remaining;
	}
}
