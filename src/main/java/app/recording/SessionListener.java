package app.recording;

import format.ChannelConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import recording.NoOpSettingsListener;
import recording.RecordingSettings;

import service.records.Record;

/**
 * Changes to storage type and channel config are applied live through pipeline.update. Changes to
 * channel count, sample rate and source need a new AudioRecord, so they call onChange instead.
 */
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
	public void onStorageType(Record.StorageType value){
		Intrinsics.checkNotNullParameter(value, "value");
		final EffectPipeline e = recorder.pipeline;
		final RecordNameFormatter nameFormatter = e.nameFormatter;
		if (value != nameFormatter.storageType){
			nameFormatter.storageType = value;
			e.update();
		}
	}
	
	@Override
	public void onMicGain(float value){
		// Takes effect from the next buffer processed.
		recorder.gain = value;
	}
	
	@Override
	public void onChannelsCount(int value){
		RecordingSettings.RecordingSnapshot s = storageTypeHolder;
		// Compared against the snapshot the engine was built from, so repeating the current value
		// does nothing.
		if (value != s.channelsCount) onChange.invoke();
	}
	
	@Override
	public void onSampleRate(int value){
		RecordingSettings.RecordingSnapshot s = storageTypeHolder;
		if (value != s.sampleRate) onChange.invoke();
	}
	
	@Override
	public void onFormat(ChannelConfig value){
		Intrinsics.checkNotNullParameter(value, "value");
		
		final EffectPipeline e = recorder.pipeline;
		if (!Intrinsics.areEqual(value, e.channelConfig)){
			e.channelConfig = value;
			e.update();
		}
	}
	
	@Override
	public void onSource(SourceType value){
		Intrinsics.checkNotNullParameter(value, "value");
		
		if (value != storageTypeHolder.source) onChange.invoke();
	}
	
}
