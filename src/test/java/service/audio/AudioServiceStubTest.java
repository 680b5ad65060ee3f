/*
 * Calls AudioService through IAudioService.Stub.Proxy as a client in another process would. It
 * registers a listener and a callback, then inserts and marks a record on the service's record
 * manager. It reads the count and the records back through callbacks, and finally switches the
 * player mode. Answers come through the main thread after database work on another thread, so each
 * query stores its answer in an AtomicReference that await polls.
 */
package service.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import app.audioservice.AudioServiceListener;
import app.audioservice.CallbackHandle;
import app.audioservice.IAudioService;
import app.audioservice.RecordItemCallback;
import app.audioservice.RecordItemsCountCallback;
import app.baseservice.IBaseServiceCallback;
import com.galratec.service.AudioService;
import service.records.DatabaseCallable;
import service.records.InsertRecordAction;
import service.records.MarkRecordAction;
import service.records.Record;
import service.records.RecordManager;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceStubTest {
    /**
     * Set to the proxy inside the test; count and load call through it.
     */
    IAudioService binder;
    /** Set when the service tells its clients that the record list changed (onReady, code 2). */
    final AtomicReference<Boolean> listChanged = new AtomicReference<>();

    /** Idles the main thread until the database thread has answered through it. */
    static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep plus a main-looper idle, about two seconds in all;
        // ends as soon as an answer is set.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getAndSet(null) clears the reference so the next await on it waits for a fresh answer;
        // on timeout it returns null.
        return answer.getAndSet(null);
    }

    /**
     * Registers a count callback and returns the first count it delivers.
     */
    int count() throws Exception {
        final AtomicReference<Integer> answer = new AtomicReference<>();
        binder.registerRecordCountCallback(new RecordItemsCountCallback.Stub() {
            @Override
            public void onItemsCountChanged(int count) {
                answer.set(count);
            }
        });
        return await(answer);
    }

    /**
     * Registers a callback for one position and returns the JSON string it delivers.
     */
    String load(int position) throws Exception {
        final AtomicReference<String> answer = new AtomicReference<>();
        binder.registerRecordCallback(position, new RecordItemCallback.Stub() {
            @Override
            public void onItemRecorded(String json) {
                answer.set(json);
            }
        });
        return await(answer);
    }

    @Test
    public void recordsRoundTripThroughTheBinder() throws Exception {
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        // Through Proxy and onTransact, as a client in another process would call.
        IAudioService.Stub.Proxy proxy = new IAudioService.Stub.Proxy();
        proxy.remote = service.onBind(new Intent());
        binder = proxy;
        AudioServiceListener.Stub.Proxy listener = new AudioServiceListener.Stub.Proxy();
        // The listener's binder records only code 2; other codes are answered as handled and
        // ignored.
        listener.remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code == 2) {
                    listChanged.set(true);
                }
                return true;
            }
        };
        final AtomicReference<CallbackHandle> handle = new AtomicReference<>();
        binder.registerListeners(listener, new IBaseServiceCallback.Stub() {
            @Override
            public void onCallback(CallbackHandle h) {
                handle.set(h);
            }
        });
        // Waiting for the handle makes sure registration finished before a record is inserted.
        await(handle);

        // A finished recording, stored the way the recorder stores one.
        RecordManager manager = service.components.itemsBrowser;
        Record.RecordInfo info = new Record.RecordInfo("audio/wav", "data.wav", Record.StorageType.INTERNAL);
        // invoke runs the insert directly and returns the stored record, whose recordId is used
        // below.
        Record record = (Record) new DatabaseCallable(new InsertRecordAction(manager, new Record(0L, "Take 1", 1000L, 1, info)), service).invoke();
        // The mark goes through runDatabaseTask, so the test waits for the list-changed signal
        // instead of the call.
        manager.runDatabaseTask(new MarkRecordAction(manager, record));
        assertTrue(await(listChanged));

        assertEquals(1, count());
        JSONObject json = new JSONObject(load(0));
        assertEquals("Take 1", json.getString("name"));
        // The record read back equals one with the inserted id and 2 where 1 was inserted, so
        // marking changed that field.
        assertEquals(new Record(json), new Record(record.recordId, "Take 1", 1000L, 2, info));
        // Position 1 lies past the only record; its callback receives the string "null".
        assertEquals("null", load(1));

        // Mode 1 puts the player's run state in PLAY, and mode 0 returns it to STOP.
        binder.setMode(1);
        assertEquals(app.runstate.RunState.PLAY, service.components.multiPlayer.stateController.runState);
        binder.setMode(0);
        assertEquals(app.runstate.RunState.STOP, service.components.multiPlayer.stateController.runState);
    }
}
