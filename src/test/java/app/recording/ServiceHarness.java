package app.recording;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.waitFor;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.os.Binder;
import android.os.Looper;

import app.audio.player.PlaybackManager;
import app.audio.player.RecordPlayer;
import app.audioservice.AudioServiceListener;
import app.baseservice.IBaseServiceCallback;

import com.galratec.service.AudioService;

import declarations.FormatDeclaration;

import formats.ChannelConfig;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import persistence.StateDeclaration;

import player.MultiPlayer;

import testsupport.Microphone;

import service.audio.AudioServiceStub;
import service.records.AudioServiceDatabase;
import service.records.Record;

/**
 * Starts the audio service as the app does, talks to it through its binder as a client, and feeds
 * the microphone (the AudioRecord shadow) with PCM.
 */
public final class ServiceHarness {
    static final String ACTION = "com.galratec.audio.recorder.";

    public final AudioService service;
    final AudioServiceStub stub;
    /** The client calls the service made: method name, then its arguments. */
    final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());
    final Microphone microphone = new Microphone();
    static final List<ServiceHarness> started = new ArrayList<>();

    public ServiceHarness() {
        // Each test's application has its own database; the helper the last test opened is gone.
        AudioServiceDatabase.FACTORY.value = null;
        service = Robolectric.buildService(AudioService.class).create().get();
        stub = (AudioServiceStub) service.onBind(new Intent());
        Binder binder = new Binder();
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AudioServiceListener.class}, (proxy, method, args) -> {
            if (method.getName().equals("asBinder")) return binder;
            Object[] call = new Object[args == null ? 1 : args.length + 1];
            call[0] = method.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            calls.add(call);
            return null;
        });
        Object callback = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IBaseServiceCallback.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? binder : null);
        stub.registerListeners((AudioServiceListener) listener, (IBaseServiceCallback) callback);
        idle();
        started.add(this);
    }

    /** Destroys the services the test started and waits until their audio threads ended. */
    public static void stopAll() throws InterruptedException {
        for (ServiceHarness h : started) {
            h.service.onDestroy();
            h.player().engine.thread.join(5000);
            h.recorder().engine.thread.join(5000);
        }
        started.clear();
        AudioServiceDatabase.FACTORY.value = null;
    }

    /** Hands the PCM to the microphone and waits until the recorder read all of it. */
    public void feed(byte[] pcm) {
        microphone.feed(pcm);
    }

    public void command(String action) {
        service.onStartCommand(new Intent(service, AudioService.class).setAction(ACTION + action), 0, 1);
        idle();
    }

    /** Sends a setting of the recorder as the settings form does. */
    public <T> void setting(StateDeclaration<T> declaration, T value) throws Exception {
        stub.configure(MultiPlayer.RECORDER_CHANNEL, declaration.tag, declaration.valueKey.tag, declaration.coder.encode(value));
        idle();
    }

    public RecorderController recorder() {
        return service.components.multiPlayer.stateController;
    }

    /** Waits until the recorder took the run state it was given (pause or resume). */
    public void settled() {
        waitFor(() -> {
            AudioRecorder task = recorder().recorderTask;
            synchronized (task.lock) {
                return task.flags == null;
            }
        });
    }

    /** The records in the database, oldest first. */
    public List<Record> records() {
        List<Record> records = new ArrayList<>();
        AudioServiceDatabase database = (AudioServiceDatabase) AudioServiceDatabase.FACTORY.get(service);
        try (Cursor cursor = database.getReadableDatabase().query("records", AudioServiceDatabase.COLUMNS, null, null, null, null, "id")) {
            while (cursor.moveToNext()) records.add(AudioServiceDatabase.readRecord(cursor));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return records;
    }

    /** Waits until count records are finished, and returns them. */
    public List<Record> finished(int count) {
        waitFor(() -> {
            List<Record> records = records();
            return records.size() == count && records.stream().allMatch(r -> r.status == 2);
        });
        return records();
    }

    public File file(Record record) {
        File root = record.info.storageType == Record.StorageType.INTERNAL ? service.getFilesDir() : service.getExternalFilesDir(null);
        return new File(root, "records/" + record.recordId + "/" + record.info.filename);
    }

    /** The calls the client got under that name. */
    public List<Object[]> calls(String name) {
        List<Object[]> found = new ArrayList<>();
        synchronized (calls) {
            for (Object[] call : calls) if (call[0].equals(name)) found.add(call);
        }
        return found;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** count 16-bit frames of a square wave of the amplitude, channels the same. */
    /** Records the PCM once in each codec given, and returns the finished records. */
    public List<Record> record(byte[] pcm, int... codecs) throws Exception {
        for (int codec : codecs) {
            setting(FormatDeclaration.INSTANCE, new ChannelConfig(codec, 65536));
            command("RECORD");
            feed(pcm);
            command("STOP_RECORDING");
        }
        return finished(codecs.length);
    }

    public PlaybackManager player() {
        return service.components.recordPlayer;
    }

    /** Selects the record as the records list does; the player plays it at once. */
    public void select(Record record) throws Exception {
        stub.setConfig(record.toJson().toString());
        idle();
    }

    /** Moves the player to a position as the seek slider does, and plays. */
    public void seek(long positionMs) {
        stub.setDuration(positionMs);
        stub.setEnabled(true);
        idle();
    }

    /** Waits until the player played to the end and stopped. */
    public void waitUntilStopped() {
        waitFor(() -> {
            RecordPlayer player = (RecordPlayer) player().player;
            synchronized (player.lock) {
                return !player.playing && !player.needsUpdate && player.playback != null && !player.playback.playing;
            }
        });
    }

    /**
     * Offers an AAC encoder (Robolectric's copies its input, and its muxer writes the samples as they
     * come); returns its format.
     */
    public static MediaFormat addAacEncoder() {
        MediaFormat aac = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(true).build()).build());
        return aac;
    }

    /** 16-bit mono frames, each a different value. */
    public static byte[] ramp(int count) {
        ByteBuffer pcm = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < count; i++) pcm.putShort((short) (i * 7 % 30000 - 15000));
        return pcm.array();
    }

    public static byte[] pcm(int count, int channels, int amplitude) {
        ByteBuffer pcm = ByteBuffer.allocate(count * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < count * channels; i++) pcm.putShort((short) ((i / channels) % 2 == 0 ? amplitude : -amplitude));
        return pcm.array();
    }
}
