/*
 * Implements the settings listener by ignoring every change. The only checks are that the three
 * object-valued callbacks reject null through Kotlin's parameter check, which throws.
 */
package recording;

import kotlin.jvm.internal.Intrinsics;

import app.recording.AudioSource;

import formats.ChannelConfig;

import service.records.Record;

public class NoOpSettingsListener implements RecordingSettings.SettingsListener
{
    @Override
    public void onStorageTypeChanged(Record.StorageType storageType) {
        Intrinsics.checkNotNullParameter(storageType, "value");
    }

    @Override
    public void onMicGainChanged(float micGain) {
    }

    @Override
    public void onChannelsCountChanged(int channels) {
    }

    @Override
    public void onSampleRateChanged(int sampleRate) {
    }

    @Override
    public void onFormatChanged(ChannelConfig format) {
        Intrinsics.checkNotNullParameter(format, "value");
    }

    @Override
    public void onSourceChanged(AudioSource source) {
        Intrinsics.checkNotNullParameter(source, "value");
    }
}
