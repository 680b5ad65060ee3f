/*
 * The recording-settings tab. bindView registers a hub callback, then fills a SettingsForm with
 * mic gain, format, sample rate, storage, channels and source items, each tied to a declaration
 * and a default value. Values the hub reports through onValue are routed back into the form's
 * bindings. The form is stored only after every item is added, so values that arrive earlier are
 * ignored. attach and onResume re-attach the hub and re-register its listener.
 */
package app.recorder;

import android.media.AudioRecord;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.context.HubCallbacks;
import app.main.UiEnvironment;
import app.playback.bridge.PlaybackHub;
import app.recording.AudioSource;
import recording.RecordingSettings;

import params.ChoiceItem;
import params.GainItem;
import params.ParamRegistry;
import params.ParamSlot;

import prefs.SettingStore;

import declarations.ChannelsDeclaration;
import declarations.FormatDeclaration;
import declarations.MicGainDeclaration;
import declarations.SampleRateDeclaration;
import declarations.SourceDeclaration;
import declarations.StorageDeclaration;

import audio.BufferSizeProvider;

import formats.ChannelConfig;

import persistence.TaggedBase;

import service.records.Record;

import ui.keyboard.SettingsForm;
import ui.navigation.NavEvent;
import ui.navigation.NavState;
import ui.navigation.NavigationHost;
import ui.navigation.NavigationScreen;
import ui.navigation.ScreenLayout;

import core.Option;

import java.util.Arrays;

public final class SettingsScreen extends NavigationScreen<View> {
    public final UiEnvironment env;
    public final ScreenLayout layout = new ScreenLayout(R.layout.tab_settings);
    public PlaybackHub presenter;
    public SettingsForm settingsForm;

    public SettingsScreen(UiEnvironment env) {
        this.env = env;
    }

    @Override
    public ScreenLayout getLayout() {
        return layout;
    }

    @Override
    public String getTitle() {
        return "Recording Settings";
    }

    @Override
    public void bindView(NavigationHost<? super NavState, ? super NavEvent> host, View container) {
        super.bindView(host, container);
        presenter = (PlaybackHub) env.getAudioState().register(new HubCallbacks(0) {
            @Override
            public void onValue(int owner, int tag, int key, String val) {
                if (settingsForm != null) {
                    ParamRegistry registry = settingsForm;
                    HashMap map = (HashMap) registry.slots.map;
                    // Slots are keyed by owner; a missing slot, or one whose tag differs from
                    // owner, leaves the form unchanged.
                    ParamSlot slot = (ParamSlot) map.get(owner);
                    if (slot != null) {
                        if (owner == slot.tag) {
                            List bindings = slot.bindings;

                            for (Object element : bindings) {
                                ParamSlot.Binding binding = (ParamSlot.Binding) element;
                                TaggedBase.TaggedDeclaration declaration = binding.declaration;
                                // A binding matches when its declaration's owner tag equals tag
                                // and its own tag equals key; if several match, each one receives
                                // the value.
                                if (tag == declaration.owner.tag && key == declaration.tag) {
                                    try {
                                        // The string is decoded with that declaration's own coder.
                                        // A decode or setter failure is logged, and the loop goes
                                        // on with the next binding.
                                        Object value = declaration.coder.decode(val);
                                        binding.setter.set(value);
                                    } catch (Throwable thr) {
                                        thr.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                }
            }
        });
        SettingsForm form = new SettingsForm(env, container, presenter);
        // Mic gain is added with true as the last argument, while every other item passes false.
        form.add("Mic Gain", new GainItem(MicGainDeclaration.INSTANCE, new SettingStore()), true);
        FormatDeclaration formatDeclaration = FormatDeclaration.INSTANCE;
        ChannelConfig defaultFormat = RecordingSettings.DEFAULT_FORMAT;
        final List formatOptions = Arrays.asList(new Option[]{
                new Option(new ChannelConfig(2, 0), "WAV"),
                new Option(new ChannelConfig(3, 0), "FLAC"),
                new Option(new ChannelConfig(1, 262144), "MP4 / AAC 256 Kbps"),
                new Option(new ChannelConfig(1, 131072), "MP4 / AAC 128 Kbps"),
                new Option(new ChannelConfig(1, 65536), "MP4 / AAC 64 Kbps")
        });
        form.add("Format", new ChoiceItem(formatDeclaration, defaultFormat, formatOptions), false);
        SampleRateDeclaration sampleRateDeclaration = SampleRateDeclaration.INSTANCE;
        // The default 0 matches the first option, labelled Default, which comes before all
        // measured rates.
        Integer defaultRate = 0;

        List options = new ArrayList();
        options.add(new Option(0, "Default"));

        // keep only the rates the device can record at
        List supportedRates = new ArrayList();
        for (Object rate : BufferSizeProvider.sampleRates) {
            // getMinBufferSize returns a negative error code for parameters the device cannot
            // record (1 is CHANNEL_IN_DEFAULT and 2 is ENCODING_PCM_16BIT), so only rates with a
            // positive size are listed, in the order of BufferSizeProvider.sampleRates.
            if (AudioRecord.getMinBufferSize(((Number) rate).intValue(), 1, 2) > 0) {
                supportedRates.add(rate);
            }
        }

        for (Object rate : supportedRates) {
            int value = ((Number) rate).intValue();
            // Labels show the raw value, so 44100 becomes "44100 Hz".
            options.add(new Option(value, value + " Hz"));
        }

        form.add("Sample Rate", new ChoiceItem(sampleRateDeclaration, defaultRate, options), false);
        StorageDeclaration storageDeclaration = StorageDeclaration.INSTANCE;
        // Storage defaults to EXTERNAL, which is also the first option.
        Record.StorageType defaultStorage = Record.StorageType.EXTERNAL;
        final List storageOptions = Arrays.asList(new Option[]{
                new Option(Record.StorageType.EXTERNAL, "External"),
                new Option(Record.StorageType.INTERNAL, "Internal")
        });
        form.add("Storage", new ChoiceItem(storageDeclaration, defaultStorage, storageOptions), false);
        ChannelsDeclaration channelsDeclaration = ChannelsDeclaration.INSTANCE;
        // Channel values are 1 and 2, with 1 (Mono) as the default.
        Integer defaultChannels = 1;

        final List channelOptions = new ArrayList();
        channelOptions.add(new Option(1, "Mono"));
        channelOptions.add(new Option(2, "Stereo"));
        form.add("Channels", new ChoiceItem(channelsDeclaration, defaultChannels, channelOptions), false);
        SourceDeclaration sourceDeclaration = SourceDeclaration.INSTANCE;
        AudioSource defaultSource = AudioSource.DEFAULT;

        List sourceCandidates = Arrays.asList(new Option[]{
                new Option(AudioSource.DEFAULT, "Default"),
                new Option(AudioSource.MIC, "Microphone"),
                new Option(AudioSource.CAMCORDER, "Camera"),
                new Option(AudioSource.VOICE_RECOGNITION, "Tune for Voice Recognition"),
                new Option(AudioSource.VOICE_COMMUNICATION, "Tune for Voice Communication"),
                new Option(AudioSource.LATENCY, "Tune for Latency"),
                new Option(AudioSource.UNPROCESSED, "Unprocessed")
        });

        // offer only the sources this device supports
        List sourceOptions = new ArrayList();
        for (Object element : sourceCandidates) {
            // Each candidate's AudioSource supported flag decides whether it stays, and the list
            // keeps its order.
            if (((AudioSource) ((Option) element).value).supported) {
                sourceOptions.add(element);
            }
        }

        form.add("Source", new ChoiceItem(sourceDeclaration, defaultSource, sourceOptions), false);
        settingsForm = form;
    }

    @Override
    public void attach(NavigationHost<? super NavState, ? super NavEvent> host, View navEvent) {
        if (presenter != null) {
            presenter.attach();
        }
        super.attach(host, navEvent);
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.registerListener();
        }
    }
}
