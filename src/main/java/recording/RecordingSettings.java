package recording;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import connection.Declaration;

import android.content.Context;
import android.util.SparseArray;

import app.main.ActionLambda;
import app.recording.AudioSource;

import formats.ChannelConfig;

import declarations.ChannelsDeclaration;
import declarations.FormatDeclaration;
import declarations.MicGainDeclaration;
import declarations.SampleRateDeclaration;
import declarations.SourceDeclaration;
import declarations.StorageDeclaration;

import persistence.Action;
import persistence.Coder;
import persistence.DeclarationHandle;
import persistence.Dispatcher;
import persistence.StateDeclaration;
import persistence.ValueCallback;

import service.records.Record;

import kotlin.Unit;

import kotlin.UnsafeLazyImpl;

import java.util.ArrayList;

/**
 * Keeps one recording session's settings as six state instances.
 */
public final class RecordingSettings
{
    /**
     * Serves as the stored default for the format setting and is also the value
     * DefaultFormatFactory returns.
     */
    public static final ChannelConfig DEFAULT_FORMAT = new ChannelConfig(1, 262144);

    /**
     * Receives each setting's new value; handlers call it only while listener is non-null.
     */
    public interface SettingsListener
    {
        void onChannelsCountChanged(int channelsCount);

        void onStorageTypeChanged(Record.StorageType storageType);

        void onMicGainChanged(float gain);

        void onSampleRateChanged(int sampleRate);

        void onFormatChanged(ChannelConfig format);

        void onSourceChanged(AudioSource source);
    }

    public final Context context;
    public final int sessionId;
    public final ValueCallback effectsListener;

    /**
     * Wraps a Declaration built around this object and is handed to every state instance as its
     * command caller.
     */
    public final DeclarationHandle commandCaller;

    /**
     * Its entries array maps each declaration's tag to a holder and registration pair; a second
     * put with the same tag replaces the first.
     */
    public final Dispatcher sparseHolders;
    public final StateDeclaration.StateInstance sampleRate;
    public final StateDeclaration.StateInstance channelsCount;
    public final StateDeclaration.DefaultStateInstance format;
    public final StateDeclaration.StateInstance storageType;
    public final StateDeclaration.StateInstance micGain;
    public final StateDeclaration.StateInstance source;

    /**
     * Collects each instance's stateAction in creation order: sample rate, channels, format,
     * storage, mic gain, source.
     */
    public final ArrayList effectList;
    /**
     * Null by default, so changes that arrive before a listener is set reach no one.
     */
    public SettingsListener listener;

    public static final class RecordingConfig
    {
        /**
         * Only the format setting uses this flag; createEffect always passes false.
         */
        public final boolean persist;

        public RecordingConfig(boolean persist)
        {
            this.persist = persist;
        }
    }

    public final UnsafeLazyImpl<AudioTrackFactory> trackFactory;

    public RecordingSettings(int sessionId, Context context, ValueCallback effectsListener, RecordingSettings.RecordingConfig config)
    {
        super();
        // Context is not checked here, but the first createEffect call checks it, so a null
        // context fails while sampleRate is being built.
        Intrinsics.checkNotNullParameter(effectsListener, "effectsListener");
        Intrinsics.checkNotNullParameter(config, "config");
        this.sessionId = sessionId;
        this.context = context;
        this.effectsListener = effectsListener;

        // Audio track factory, created on first use
        this.trackFactory = new UnsafeLazyImpl<>(TrackHolderFactory.INSTANCE);
        this.sparseHolders = new Dispatcher();

        this.effectList = new ArrayList();

        Declaration caller0 = new Declaration(this);
        this.commandCaller = new DeclarationHandle(caller0);

        StateDeclaration declKey0 = SampleRateDeclaration.INSTANCE;
        String name0 = "RecordingSampleRate";
        // The handler reads listener when a value arrives, so a listener assigned later still gets
        // later changes.
        Function1 handleSampleRate = value -> {
            int intValue = ((Number) value).intValue();
            SettingsListener current = this.listener;
            if (current != null) {
                current.onSampleRateChanged(intValue);
            }
            return Unit.INSTANCE;
        };

        // The sample rate defaults to 0 and is stored under "RecordingSampleRate.<sessionId>".
        this.sampleRate = this.createEffect(declKey0, name0, (Integer)0, handleSampleRate);

        StateDeclaration declKey1 = ChannelsDeclaration.INSTANCE;
        String name1 = "RecordingChannelsCount";
        Function1 handleChannelsCount = value -> {
            int intValue = ((Number) value).intValue();
            SettingsListener current = this.listener;
            if (current != null) {
                current.onChannelsCountChanged(intValue);
            }
            return Unit.INSTANCE;
        };

        // The channel count defaults to 1.
        this.channelsCount = this.createEffect(declKey1, name1, (Integer)1, handleChannelsCount);

        StateDeclaration stateDecl2 = FormatDeclaration.INSTANCE;
        // The name is built the same way createEffect builds it; session 7 gives
        // "RecordingFormat.7".
        StringBuilder sb = new StringBuilder("RecordingFormat");
        sb.append(".");
        sb.append(sessionId);
        String name2 = sb.toString();

        // Format uses a DefaultStateInstance whose default comes from this factory rather than
        // from an ActionLambda.
        DefaultFormatFactory formatFactory = RecordingSettings.DefaultFormatFactory.INSTANCE;
        ChannelConfig wrapped2 = RecordingSettings.DEFAULT_FORMAT;
        Function1 handler2 = value -> {
            ChannelConfig newFormat = (ChannelConfig) value;
            Intrinsics.checkNotNullParameter(newFormat, "it");
            SettingsListener current = this.listener;
            if (current != null) {
                current.onFormatChanged(newFormat);
            }
            return Unit.INSTANCE;
        };

        Intrinsics.checkNotNullParameter(name2, "effectName");

        // Format is built inline instead of through createEffect so it can be a
        // DefaultStateInstance and honour config.persist.
        StateDeclaration.DefaultStateInstance holder2 = stateDecl2.new DefaultStateInstance(
            name2,
            (StateDeclaration)stateDecl2,
            context,
            (Coder)((StateDeclaration)stateDecl2).coder,
            formatFactory,
            wrapped2,
            handler2,
            this.commandCaller,
            config.persist
        );

        // These registration steps repeat the ones in createEffect; changing one without the other
        // would make format register differently from the other settings.
        StateDeclaration.StateRegistration reg2 = stateDecl2.new StateRegistration();
        SparseArray arr = this.sparseHolders.entries;
        Dispatcher.DispatchEntry entry = new Dispatcher.DispatchEntry(holder2, reg2);
        arr.put(stateDecl2.tag, entry);

        ArrayList list2 = this.effectList;
        Action operation2 = holder2.stateAction;
        list2.add(operation2);

        this.format = holder2;

        StateDeclaration stateDecl4 = StorageDeclaration.INSTANCE;
        Function1 handler4 = value -> {
            Record.StorageType newStorageType = (Record.StorageType) value;
            Intrinsics.checkNotNullParameter(newStorageType, "it");
            SettingsListener current = this.listener;
            if (current != null) {
                current.onStorageTypeChanged(newStorageType);
            }
            return Unit.INSTANCE;
        };
        // Storage defaults to EXTERNAL.
        this.storageType = this.createEffect(
            stateDecl4,
            "RecordingStorageType",
            Record.StorageType.EXTERNAL,
            handler4
        );

        StateDeclaration stateDecl5 = MicGainDeclaration.INSTANCE;
        Function1 handler5 = value -> {
            float floatValue = ((Number) value).floatValue();
            SettingsListener current = this.listener;
            if (current != null) {
                current.onMicGainChanged(floatValue);
            }
            return Unit.INSTANCE;
        };
        // Mic gain defaults to 1.0f.
        this.micGain = this.createEffect(
            stateDecl5,
            "RecordingMicGain",
            1.0f,
            handler5
        );

        StateDeclaration stateDecl6 = SourceDeclaration.INSTANCE;
        Function1 handler6 = value -> {
            AudioSource newSource = (AudioSource) value;
            Intrinsics.checkNotNullParameter(newSource, "it");
            SettingsListener current = this.listener;
            if (current != null) {
                current.onSourceChanged(newSource);
            }
            return Unit.INSTANCE;
        };
        this.source = this.createEffect(
            stateDecl6,
            "RecordingSource",
            AudioSource.DEFAULT,
            handler6
        );
    }

    /**
     * Names the instance "<name>.<sessionId>"; for example, "RecordingMicGain" with session 3
     * becomes "RecordingMicGain.3". It null-checks its inputs, builds a StateInstance with
     * persistence off, registers it in sparseHolders under decl.tag, and appends its action to
     * effectList.
     */
    public final <T> StateDeclaration.StateInstance createEffect(StateDeclaration<T> decl, String name, T defaultVal, Function1<? super T, Unit> handler)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(".");
        sb.append(this.sessionId);

        String effectName = sb.toString();

        Intrinsics.checkNotNullParameter(effectName, "effectName");

        Context ctx = this.context;
        Intrinsics.checkNotNullParameter(ctx, "context");

        DeclarationHandle caller = this.commandCaller;
        Intrinsics.checkNotNullParameter(caller, "commandCaller");

        Coder coder = (Coder) decl.coder;
        Intrinsics.checkNotNullParameter(coder, "coder");

        // The default value is wrapped so the instance gets it both as a provider function and as
        // a plain value.
        Function0 defaultProvider = (Function0) new ActionLambda(2, defaultVal);

        StateDeclaration.StateInstance holder = decl.new StateInstance(
                effectName,
                decl,
                ctx,
                coder,
                defaultProvider,
                defaultVal,
                (Function1) handler,
                caller,
                false
        );

        // Register the holder under its declaration id
        StateDeclaration.StateRegistration reg = decl.new StateRegistration();
        SparseArray arr = this.sparseHolders.entries;
        Dispatcher.DispatchEntry entry = new Dispatcher.DispatchEntry(holder, reg);
        // A declaration whose tag matches an earlier one overwrites that entry.
        arr.put(decl.tag, entry);

        ArrayList list = this.effectList;
        Action operation = holder.stateAction;
        list.add((Object) operation);

        return holder;
    }

    /**
     * Reads each instance's current value at call time. The casts throw if a stored value has
     * another type, and the snapshot's constructor rejects a null format, storage type or source.
     */
    public final RecordingSettings.RecordingSnapshot snapshot()
    {
        return new RecordingSettings.RecordingSnapshot(
                ((Number) this.sampleRate.value).intValue(),
                ((Number) this.channelsCount.value).intValue(),
                (ChannelConfig) this.format.value,
                (Record.StorageType) this.storageType.value,
                ((Number) this.micGain.value).floatValue(),
                (AudioSource) this.source.value
        );
    }

    /**
     * Returns the same shared DEFAULT_FORMAT object on every call.
     */
    public static final class DefaultFormatFactory extends Lambda implements Function0
    {
        public static final DefaultFormatFactory INSTANCE = new DefaultFormatFactory(0);

        @Override
        public final Object invoke()
        {
            return RecordingSettings.DEFAULT_FORMAT;
        }

        public DefaultFormatFactory(int arity)
        {
            super(arity);
        }
    }

    /**
     * An immutable copy of all six settings taken at one moment.
     */
    public static final class RecordingSnapshot
    {
        public final int sampleRate;
        public final int channelsCount;
        public final ChannelConfig format;
        public final Record.StorageType storageType;
        public final float micGain;
        public final AudioSource source;

        public RecordingSnapshot(int sampleRate, int channelsCount, ChannelConfig format, Record.StorageType storageType, float micGain, AudioSource source)
        {
            // The messages use the "recording…" parameter names, not the field names.
            Intrinsics.checkNotNullParameter(format, "recordingFormat");
            Intrinsics.checkNotNullParameter(storageType, "recordingStorageType");
            Intrinsics.checkNotNullParameter(source, "recordingSource");
            this.sampleRate = sampleRate;
            this.channelsCount = channelsCount;
            this.format = format;
            this.storageType = storageType;
            this.micGain = micGain;
            this.source = source;
        }
    }

    /**
     * Builds a new AudioTrackFactory each time; the lazy field calls it at most once.
     */
    public static final class TrackHolderFactory extends Lambda implements Function0
    {
        public static final TrackHolderFactory INSTANCE = new TrackHolderFactory(0);

        @Override
        public final Object invoke()
        {
            AudioTrackFactory factory = new AudioTrackFactory();
            // Starting with no session makes the first createTrack ask the platform for a new one.
            factory.audioSessionId = null;
            return factory;
        }

        public TrackHolderFactory(int arity)
        {
            super(arity);
        }
    }
}
