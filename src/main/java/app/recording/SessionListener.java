/*
 * Applies settings changes to a running engine. Storage type and format are updated in place on
 * the pipeline, followed by update(); mic gain is written to the engine and used from the next
 * pump. Channel count, sample rate and source were fixed when the AudioRecord was built, so a
 * value that differs from the snapshot calls onChange instead. Values equal to the current ones do
 * nothing.
 */
package app.recording;

import formats.ChannelConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import recording.NoOpSettingsListener;
import recording.RecordingSettings;

import service.records.Record;

public final class SessionListener extends NoOpSettingsListener {
	public final RecordingSettings.RecordingSnapshot storageTypeHolder;
	public final Function0<Unit> onChange;
	public final RecordingEngine recorder;
	
	public SessionListener(RecordingSettings.RecordingSnapshot storageTypeHolder, Function0<Unit> onChange, RecordingEngine recorder){
		this.storageTypeHolder = storageTypeHolder;
		this.onChange = onChange;
		this.recorder = recorder;
	}
	
	@Override
	public void onStorageTypeChanged(Record.StorageType value){
		Intrinsics.checkNotNullParameter(value, "value");
		final RecordingSession e = recorder.pipeline;
		final RecordNameFormatter nameFormatter = e.nameFormatter;
		if (value != nameFormatter.storageType){
			nameFormatter.storageType = value;
			e.update();
		}
	}
	
	@Override
	public void onMicGainChanged(float value){
		recorder.gain = value;
	}
	
	@Override
	public void onChannelsCountChanged(int value){
		RecordingSettings.RecordingSnapshot s = storageTypeHolder;
		if (value != s.channelsCount) onChange.invoke();
	}
	
	@Override
	public void onSampleRateChanged(int value){
		RecordingSettings.RecordingSnapshot s = storageTypeHolder;
		if (value != s.sampleRate) onChange.invoke();
	}
	
	@Override
	public void onFormatChanged(ChannelConfig value){
		Intrinsics.checkNotNullParameter(value, "value");
		
		final RecordingSession e = recorder.pipeline;
		// areEqual compares with equals and handles null, so an equal but distinct config does not
		// trigger an update.
		if (!Intrinsics.areEqual(value, e.encoderConfig)){
			e.encoderConfig = value;
			e.update();
		}
	}
	
	@Override
	public void onSourceChanged(AudioSource value){
		Intrinsics.checkNotNullParameter(value, "value");
		
		// The source is compared by reference with the snapshot's source.
		if (value != storageTypeHolder.source) onChange.invoke();
	}
	
}
