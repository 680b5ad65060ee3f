package actions;

import java.util.concurrent.atomic.AtomicInteger;

import messaging.Messenger;

import recorder.Recorder;
import recorder.RecorderListener;

import scheduling.Scheduler;

/**
 * Takes a recorder's events on its audio thread and hands them to the messenger on the main
 * thread, in order. Level and elapsed-time reports are dropped while capacity of them are still
 * waiting, since a newer one follows. With direct, events go to the messenger at once.
 */
public final class ActionQueue implements RecorderListener {
    public final Scheduler scheduler;
    public final Messenger messenger;
    public final int capacity;
    public final boolean direct;
    public final AtomicInteger waiting = new AtomicInteger();

    public ActionQueue(Scheduler scheduler, Messenger messenger, int capacity, boolean direct) {
        this.scheduler = scheduler;
        this.messenger = messenger;
        this.capacity = capacity;
        this.direct = direct;
    }

    public final void send(Runnable event) {
        if (direct) {
            event.run();
        } else {
            scheduler.execute(event);
        }
    }

    /** Sends a report that a newer one replaces; drops it while capacity of them are waiting. */
    public final void sendReport(Runnable report) {
        if (waiting.incrementAndGet() > capacity) {
            waiting.decrementAndGet();
            return;
        }
        send(() -> {
            waiting.decrementAndGet();
            report.run();
        });
    }

    @Override
    public final void onLevel(float level) {
        sendReport(() -> messenger.onLevel(level));
    }

    @Override
    public final void onStateChanged(Recorder recorder, boolean recording, int errorCode) {
        send(() -> messenger.onStateChanged(recorder, recording, errorCode));
    }

    @Override
    public final void onPosition(long positionMs) {
        sendReport(() -> messenger.onPosition(positionMs));
    }

    @Override
    public final void onError(String message, int errorCode) {
        send(() -> messenger.onError(message, errorCode));
    }

    @Override
    public final void onFinished(Object result) {
        send(() -> messenger.onFinished(result));
    }
}
