/*
 * Runs the audio playback and recording service. onCreate builds every collaborator into one
 * ServiceComponents holder, onBind wraps them in an AudioServiceStub, onStartCommand turns intent
 * actions into player calls, and onDestroy releases everything. Collaborators are created in
 * dependency order, each receiving earlier ones such as the main Scheduler or the RecordManager,
 * and several get callbacks built around the same holder. Every read checks the field for null and
 * throws UninitializedPropertyAccessException naming it, so the other lifecycle methods rely on
 * onCreate having finished.
 */
package com.galratec.service;

import corecompat.ChannelConfigurer;
import corecompat.ChannelSettings;
import corecompat.NotificationManagerProvider;
import corecompat.ServiceSetup;

import tasks.TaskHandler;

import kotlin.jvm.internal.Intrinsics;

import tracks.TrackListener;

import app.bridge.CallbackAdapter;

import app.thumbnails.ActionFunction;

import scheduling.Scheduler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import lookup.ChannelLookup;

import audioservice.ActiveConnectionsTracker;

import cleanup.ClearTask;

import service.audio.AudioServiceStub;
import audioservice.ItemsBrowserCallback;
import audioservice.ServiceComponents;
import service.audio.StopBroadcastTask;
import audioservice.TrackInfoHolder;

import app.playback.bridge.AudioServiceHub;

import notification.NotificationController;

import recorder.BaseRecorder;
import player.MultiPlayer;
import player.RecorderHolder;
import app.runstate.RunState;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import service.records.RecordManager;

import app.audio.player.PlaybackManager;

import power.Killable;
import power.WakeLockAcquirer;

import app.runtime.AudioChannelFactory;
import app.runtime.ChannelHelper;

public final class AudioService extends Service {

    /**
     * Adds nothing to AudioServiceHub; it only forwards the context and handler to the parent
     * constructor.
     */
    public static final class ContextHandler extends AudioServiceHub {

        public ContextHandler(Context context, Handler handler) {
            super(context, handler);
        }
    }

    /**
     * The single holder of the service's collaborators; it receives this service at construction.
     * The callbacks built in onCreate and the StopBroadcastTask are all given this same instance.
     */
    public final ServiceComponents components = new ServiceComponents(this);

    @Override
    public final IBinder onBind(Intent intent) {
        ServiceComponents components2 = this.components;
        // Each required field is checked in turn and the first missing one is reported by name;
        // throw null only satisfies Java flow analysis, since the Kotlin intrinsic always throws.
        if (components2.mainTasksHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            throw null;
        } else if (components2.dataTasksHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataTasksHandler");
            throw null;
        } else if (components2.activeConnectionsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        } else if (components2.multiPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiPlayer");
            throw null;
        } else if (components2.recordPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordPlayer");
            throw null;
        } else if (components2.itemsBrowser != null) {
            // A new stub is built on each bind call, and all of them share the same schedulers,
            // tracker, players and browser.
            return new AudioServiceStub(components2.mainTasksHandler, components2.dataTasksHandler, components2.activeConnectionsTracker, components2.multiPlayer, components2.recordPlayer, components2.itemsBrowser);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemsBrowser");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ServiceComponents components2 = this.components;
        Service context = components2.service;
        // Order matters here: later collaborators take earlier ones as constructor arguments, so
        // moving a line above its dependency makes the following null check throw.
        components2.wakeLockAcquirer = new WakeLockAcquirer(context);
        components2.mainTasksHandler = new Scheduler();
        components2.dataTasksHandler = new TaskHandler("AudioServiceData");
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "service.applicationContext");
        TaskHandler taskHandler = components2.dataTasksHandler;
        if (taskHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataTasksHandler");
            throw null;
        }
        Scheduler scheduler = components2.mainTasksHandler;
        if (scheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            throw null;
        }
        // Track information needs both task queues, so it can only be built after both handlers
        // exist.
        components2.trackInfoHolder = new TrackInfoHolder(appContext, taskHandler, scheduler);
        Scheduler scheduler2 = components2.mainTasksHandler;
        if (scheduler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            throw null;
        }
        ActionFunction fn = new ActionFunction(2, components2);
        // The tracker gets the main scheduler and an ActionFunction built around the holder;
        // onDestroy later kills its clients.
        components2.activeConnectionsTracker = new ActiveConnectionsTracker(scheduler2, fn);
        Scheduler scheduler3 = components2.mainTasksHandler;
        if (scheduler3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            throw null;
        }
        ItemsBrowserCallback itemsBrowserCallback = new ItemsBrowserCallback(components2);
        // The browser must exist before the MultiPlayer, which takes it as a constructor argument.
        components2.itemsBrowser = new RecordManager(context, scheduler3, itemsBrowserCallback);
        Context appContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext2, "service.applicationContext");
        RecordManager recordManager = components2.itemsBrowser;
        if (recordManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsBrowser");
            throw null;
        }
        Scheduler scheduler4 = components2.mainTasksHandler;
        if (scheduler4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            throw null;
        }
        CallbackAdapter callbackAdapter = new CallbackAdapter(12, components2);
        // Both this CallbackAdapter and the TrackListener below are built around the components
        // holder, the same one that onBind and onDestroy read.
        components2.multiPlayer = new MultiPlayer(appContext2, recordManager, scheduler4, callbackAdapter);
        Context appContext3 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext3, "service.applicationContext");
        Scheduler scheduler5 = components2.mainTasksHandler;
        if (scheduler5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            throw null;
        }
        TrackListener trackListener = new TrackListener(components2);
        components2.recordPlayer = new PlaybackManager(appContext3, scheduler5, trackListener);
        TrackInfoHolder trackInfoHolder = components2.trackInfoHolder;
        if (trackInfoHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackInfoHolder");
            throw null;
        }
        NotificationController notificationController = new NotificationController(context, trackInfoHolder);
        components2.notification = notificationController;
        // The flag is set here, and onDestroy reads it to decide whether stopForeground must run.
        notificationController.foreground = true;
        int sdkInt = Build.VERSION.SDK_INT;
        // Create the notification channel if it does not exist yet.
        if (sdkInt >= Build.VERSION_CODES.O) {
            NotificationManager manager = new NotificationManagerProvider(context).manager;
            // A channel that ChannelLookup already finds is left untouched, so channel settings
            // are applied only when the channel is first created; below API 26 no channel is
            // needed.
            if ((sdkInt >= Build.VERSION_CODES.O ? ChannelLookup.find(manager) : null) == null) {
                ChannelConfigurer.begin();
                NotificationChannel channel = AudioChannelFactory.createAudioChannel();
                ChannelSettings.apply(channel);
                ServiceSetup.prepare(channel);
                ChannelHelper.disableVibration(channel);
                if (sdkInt >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(channel);
                }
            }
        }
        // show() runs only after the channel exists, because on API 26 and later a notification
        // posted to a missing channel is not displayed.
        notificationController.show();
        MultiPlayer multiPlayer = components2.multiPlayer;
        if (multiPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiPlayer");
            throw null;
        }
        // The players are started last, once the notification and every dependency are in place.
        multiPlayer.initialize();
        PlaybackManager playbackManager = components2.recordPlayer;
        if (playbackManager != null) {
            playbackManager.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recordPlayer");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        ServiceComponents components2 = this.components;
        NotificationController notificationController = components2.notification;
        if (notificationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        }
        // stopForeground(true) also removes the notification; clearing the flag first keeps a
        // second pass from calling it again.
        if (notificationController.foreground) {
            notificationController.foreground = false;
            notificationController.service.stopForeground(true);
        }
        PlaybackManager playbackManager = components2.recordPlayer;
        if (playbackManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordPlayer");
            throw null;
        }
        // The PlaybackManager's engine is released first, then each recorder engine held by the
        // MultiPlayer.
        playbackManager.engine.release();
        MultiPlayer multiPlayer = components2.multiPlayer;
        if (multiPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("multiPlayer");
            throw null;
        }
        // Each recorder engine is released in its own try block, so a failure is printed and the
        // loop goes on to the remaining holders.
        for (Map.Entry entry : multiPlayer.holders.entrySet()) {
            BaseRecorder baseRecorder = ((RecorderHolder) entry.getValue()).recorder;
            try {
                baseRecorder.engine.release();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        RecordManager recordManager = components2.itemsBrowser;
        if (recordManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemsBrowser");
            throw null;
        }
        // The clear is handed to the browser's runDatabaseTask as a ClearTask before the
        // connection tracker and the task handlers are stopped.
        recordManager.runDatabaseTask(new ClearTask(1, recordManager));
        ActiveConnectionsTracker fn = components2.activeConnectionsTracker;
        if (fn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
            throw null;
        }
        ((Killable) fn.clients).kill();
        TaskHandler taskHandler = components2.dataTasksHandler;
        if (taskHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataTasksHandler");
            throw null;
        }
        taskHandler.quit();
        Scheduler scheduler = components2.mainTasksHandler;
        if (scheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
            throw null;
        }
        // The active flag and the purge of the scheduler's handler change together under the
        // scheduler's own lock; removeCallbacksAndMessages(null) drops every pending callback and
        // message.
        ReentrantLock lock = scheduler.lock;
        lock.lock();
        try {
            scheduler.active = false;
            scheduler.handler.removeCallbacksAndMessages(null);
        } finally {
            lock.unlock();
        }
        WakeLockAcquirer wakeLockAcquirer = components2.wakeLockAcquirer;
        if (wakeLockAcquirer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wakeLockAcquirer");
            throw null;
        }
        // The acquired flag is cleared first, and isHeld guards release(), which can throw for a
        // reference-counted wake lock that is no longer held.
        if (wakeLockAcquirer.acquired) {
            wakeLockAcquirer.acquired = false;
            PowerManager.WakeLock wakeLock = wakeLockAcquirer.wakeLock;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        // The base class's onDestroy runs only after all components are released.
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ServiceComponents components2 = this.components;
        // A null intent, or an intent without an action, skips the switch, since switching on a
        // null string would throw NullPointerException.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                // PAUSE and PLAY call the MultiPlayer directly, while RECORD, PAUSE_RECORDING and
                // STOP_RECORDING set its state controller to PLAY, PAUSE and STOP.
                case "com.galratec.audio.recorder.PAUSE":
                    MultiPlayer multiPlayer4 = components2.multiPlayer;
                    if (multiPlayer4 != null) {
                        multiPlayer4.pause();
                        // START_NOT_STICKY: if the process is killed the system does not
                        // restart the service just to redeliver nothing.
                        return START_NOT_STICKY;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("multiPlayer");
                    // If onCreate never set the player, the action fails with the property name
                    // rather than a bare NullPointerException.
                    throw null;
                case "com.galratec.audio.recorder.RECORD":
                    MultiPlayer multiPlayer = components2.multiPlayer;
                    if (multiPlayer != null) {
                        multiPlayer.stateController.setState(RunState.PLAY);
                        return START_NOT_STICKY;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("multiPlayer");
                    throw null;
                case "com.galratec.audio.recorder.PAUSE_RECORDING":
                    MultiPlayer multiPlayer2 = components2.multiPlayer;
                    if (multiPlayer2 != null) {
                        multiPlayer2.stateController.setState(RunState.PAUSE);
                        return START_NOT_STICKY;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("multiPlayer");
                    throw null;
                case "com.galratec.audio.recorder.PLAY":
                    MultiPlayer multiPlayer5 = components2.multiPlayer;
                    if (multiPlayer5 != null) {
                        multiPlayer5.play();
                        return START_NOT_STICKY;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("multiPlayer");
                    throw null;
                // QUIT does not stop the service here; it posts a StopBroadcastTask carrying
                // startId to the main scheduler.
                case "com.galratec.audio.recorder.QUIT":
                    Scheduler scheduler = components2.mainTasksHandler;
                    if (scheduler != null) {
                        scheduler.post(new StopBroadcastTask(components2, startId));
                        return START_NOT_STICKY;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainTasksHandler");
                    throw null;
                case "com.galratec.audio.recorder.STOP_RECORDING":
                    MultiPlayer multiPlayer3 = components2.multiPlayer;
                    if (multiPlayer3 != null) {
                        multiPlayer3.stateController.setState(RunState.STOP);
                        return START_NOT_STICKY;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("multiPlayer");
                    throw null;
                // Unrecognized actions are ignored and return the same START_NOT_STICKY as every
                // other path.
                default:
                    return START_NOT_STICKY;
            }
        }
        return START_NOT_STICKY;
    }
}
