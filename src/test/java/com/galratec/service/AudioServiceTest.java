/*
 * Exercises AudioService through its binder and its foreground notification. connect registers a
 * listener and a callback through an IAudioService proxy and waits until the callback arrives. The
 * tests then send notification actions to onStartCommand. notificationActionsReachTheService walks
 * the record states step by step and, after each step, checks the run state and the notification's
 * action list. quitStopsTheServiceAndTellsClients checks that QUIT stops the service, reaches the
 * listener and drops foreground on destroy.
 */
package com.galratec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import app.audioservice.AudioServiceListener;
import app.audioservice.IAudioService;
import app.baseservice.IBaseServiceCallback;
import app.runstate.RunState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
    /**
     * Prefix of every notification action; each step appends its action name to it.
     */
    static final String P = "com.galratec.audio.recorder.";

    /** A remote end that records the transaction codes it receives. */
    static final class RecordingBinder extends Binder {
        final List<Integer> codes = new ArrayList<>();

        /**
         * Every transaction is answered as handled without reading data or writing a reply; only
         * its code is kept.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            return true;
        }
    }

    /**
     * Lists each button's action in notification order, read from the intent saved in its
     * PendingIntent.
     */
    static List<String> actions(Notification notification) {
        List<String> actions = new ArrayList<>();
        for (Notification.Action action : notification.actions) {
            actions.add(shadowOf(action.actionIntent).getSavedIntent().getAction());
        }
        return actions;
    }

    /** Registers a client through the binder as the app does; returns its listener's binder. */
    static RecordingBinder connect(AudioService service) throws Exception {
        // The proxy's remote is the service's own binder, so calls pass through Stub.onTransact as
        // from another process.
        IAudioService.Stub.Proxy binder = new IAudioService.Stub.Proxy();
        binder.remote = service.onBind(new Intent());
        // client receives the listener's calls; registered receives the base callback.
        RecordingBinder client = new RecordingBinder();
        RecordingBinder registered = new RecordingBinder();
        AudioServiceListener.Stub.Proxy listener = new AudioServiceListener.Stub.Proxy();
        listener.remote = client;
        IBaseServiceCallback.Stub.Proxy callback = new IBaseServiceCallback.Stub.Proxy();
        callback.remote = registered;
        binder.registerListeners(listener, callback);
        // Registration passes through the database thread first.
        for (int i = 0; i < 200 && registered.codes.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback, with code 1, must arrive; a second call or another code fails
        // here.
        assertEquals(Arrays.asList(1), registered.codes);
        return client;
    }

    static void settle() {
        // 500 ms of looper time lets work posted with a delay run before the notification is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void notificationActionsReachTheService() throws Exception {
        ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class).create();
        AudioService service = controller.get();
        connect(service);
        settle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Before recording, only RECORD and QUIT are offered.
        assertEquals(Arrays.asList(P + "RECORD", P + "QUIT"), actions(notification));
        assertEquals("AudioServiceNotification", notification.getChannelId());

        // Each button's intent goes to onStartCommand; the notification follows the record state.
        String[][] steps = {
                {"RECORD", "PLAY", "PAUSE_RECORDING,STOP_RECORDING,QUIT"},
                {"PAUSE_RECORDING", "PAUSE", "PLAY,STOP_RECORDING,QUIT"},
                {"PLAY", "PLAY", "PAUSE_RECORDING,STOP_RECORDING,QUIT"},
                {"PAUSE", "PAUSE", "PLAY,STOP_RECORDING,QUIT"},
                {"STOP_RECORDING", "STOP", "RECORD,QUIT"},
        };
        // Each row gives the action sent, the run state expected after it and the expected
        // buttons. For example, RECORD leads to PLAY with PAUSE_RECORDING, STOP_RECORDING and
        // QUIT.
        for (String[] step : steps) {
            // The button's own intent when the notification shows it (PAUSE has no button).
            Intent intent = new Intent(service, AudioService.class).setAction(P + step[0]);
            for (Notification.Action action : notification.actions) {
                Intent saved = shadowOf(action.actionIntent).getSavedIntent();
                // When a button carries the same action, its saved intent replaces the built one,
                // so the service gets exactly what a tap sends. The button's target must also be
                // AudioService.
                if (saved.getAction().equals(intent.getAction())) {
                    assertEquals(AudioService.class.getName(), saved.getComponent().getClassName());
                    intent = saved;
                }
            }
            // Every step must return 2 from onStartCommand.
            assertEquals(2, service.onStartCommand(intent, 0, 1));
            settle();
            // The step's action is the assertion message, so a failure names the step.
            assertEquals(step[0], RunState.valueOf(step[1]), service.components.multiPlayer.stateController.runState);
            notification = shadowOf(service).getLastForegroundNotification();
            List<String> expected = new ArrayList<>();
            for (String name : step[2].split(",")) {
                expected.add(P + name);
            }
            assertEquals(step[0], expected, actions(notification));
        }
    }

    @Test
    public void quitStopsTheServiceAndTellsClients() throws Exception {
        ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class).create();
        AudioService service = controller.get();
        RecordingBinder client = connect(service);
        // QUIT goes straight to onStartCommand, with start id 7.
        service.onStartCommand(new Intent(service, AudioService.class).setAction(P + "QUIT"), 0, 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // code 1 is onCleared
        assertTrue(client.codes.contains(1));
        // destroy runs onDestroy, after which foreground must be stopped.
        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
