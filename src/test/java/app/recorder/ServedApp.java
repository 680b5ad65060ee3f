package app.recorder;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.waitFor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import app.audioservice.AudioServiceListener;
import app.audioservice.IAudioService;

import com.galratec.main.MainActivity;
import com.galratec.service.AudioService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import service.records.AudioServiceDatabase;

import testsupport.AppStart;

/**
 * Starts the app with bindService reaching a real AudioService through a binder that notes each
 * call the app makes (as "name [args]") and keeps the listener the app registers, so a test can
 * speak as the service.
 */
final class ServedApp {
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    AudioServiceListener listener;
    /** The service itself, to call as another client would. */
    final IAudioService service;
    final MainActivity activity;
    /** The services started, which a test stops when it ends (their audio threads and database outlive it). */
    static final List<AudioService> started = new ArrayList<>();

    ServedApp(boolean micGranted) {
        // A new process opens on the home tab; the tests share one.
        MainScreen.selectedTab = null;
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        started.add(audio);
        IAudioService real = (IAudioService) audio.onBind(new Intent());
        service = real;
        Binder binder = new Binder();
        IAudioService noting = (IAudioService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IAudioService.class}, (proxy, method, args) -> {
            if (method.getName().equals("asBinder")) return binder;
            if (method.getName().equals("registerListeners")) listener = (AudioServiceListener) args[0];
            calls.add(method.getName() + " " + Arrays.toString(args));
            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        binder.attachInterface(noting, IAudioService.DESCRIPTOR);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), binder);
        activity = (MainActivity) AppStart.start(micGranted).main.get();
    }

    /** Destroys the services started, waits for their audio threads and drops their database. */
    static void stopAll() throws InterruptedException {
        for (AudioService audio : started) {
            audio.onDestroy();
            audio.components.recordPlayer.engine.thread.join(5000);
            audio.components.multiPlayer.stateController.engine.thread.join(5000);
        }
        started.clear();
        AudioServiceDatabase.FACTORY.value = null;
    }

    /** Lets the answers to the app's start-up calls arrive, so what a test sends comes after them. */
    void settle() throws InterruptedException {
        waitFor(() -> listener != null);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
