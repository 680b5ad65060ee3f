package recorder;

import android.content.Context;
import android.os.Process;

import org.json.JSONException;

import java.util.ArrayList;

import persistence.ValueCallback;

import recording.RecordingSettings;

/**
 * Owns one audio thread, the settings of its session, and the worker attached to it. The thread
 * runs, in order, the tasks posted to it and the opening of each newly attached worker (closing the
 * one before), then pumps the worker: again at once while it asks for it, otherwise after the next
 * signal. The owner starts the thread.
 */
public final class RecorderPool implements Signalable.Signaler, Runnable {

    public interface Callback {
        /** Runs on the pool's thread with the pool's settings. */
        void onComplete(RecordingSettings settings) throws JSONException;
    }

    public final RecordingSettings settings;
    public final int priority;
    public final Thread thread;

    public final Object lock = new Object();
    // Guarded by lock
    public Recorder attached;
    public final ArrayList<Runnable> tasks = new ArrayList<>();
    public boolean signaled;
    public boolean released;

    // Used on the pool's thread only
    public Recorder worker;

    public RecorderPool(int sessionId, Context context, ValueCallback callback, int priority, RecordingSettings.RecordingConfig config) {
        this.settings = new RecordingSettings(sessionId, context, callback, config);
        this.priority = priority;
        this.thread = new Thread(this, "RecorderPool-" + sessionId);
    }

    /**
     * The worker is opened on the pool's thread; the one before it is closed there first.
     */
    public final void attach(Recorder recorder) {
        synchronized (lock) {
            attached = recorder;
            tasks.add(() -> open(recorder));
            signaled = true;
            lock.notifyAll();
        }
    }

    /** On the pool's thread: closes the worker and opens the next one. */
    public final void open(Recorder next) {
        close();
        worker = next;
        try {
            next.open(settings, this);
        } catch (Throwable e) {
            e.printStackTrace();
            next.onError(e);
        }
    }

    public final void close() {
        if (worker != null) {
            try {
                worker.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            worker = null;
        }
    }

    public final void addCallback(Callback callback) {
        post(() -> {
            try {
                callback.onComplete(settings);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /** Runs the task on the pool's thread, in order with the attached workers, before the next pump. */
    public final void post(Runnable task) {
        synchronized (lock) {
            tasks.add(task);
            signaled = true;
            lock.notifyAll();
        }
    }

    /** Plays or records with the attached worker. */
    public final void start() {
        Recorder recorder;
        synchronized (lock) {
            recorder = attached;
        }
        if (recorder != null) recorder.start();
    }

    /** Pauses or stops the attached worker. */
    public final void stop() {
        Recorder recorder;
        synchronized (lock) {
            recorder = attached;
        }
        if (recorder != null) recorder.stop();
    }

    /** Moves the attached worker to a position in ms. */
    public final void setDuration(long positionMs) {
        Recorder recorder;
        synchronized (lock) {
            recorder = attached;
        }
        if (recorder != null) recorder.seekTo(positionMs);
    }

    @Override
    public final void signal() {
        synchronized (lock) {
            signaled = true;
            lock.notifyAll();
        }
    }

    /** Closes the worker on the pool's thread and ends the thread. */
    public final void release() {
        synchronized (lock) {
            released = true;
            lock.notifyAll();
        }
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(priority);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        boolean again = false;
        while (true) {
            ArrayList<Runnable> todo = null;
            boolean quit;
            synchronized (lock) {
                while (!again && !signaled && !released) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                signaled = false;
                quit = released;
                if (!tasks.isEmpty()) {
                    todo = new ArrayList<>(tasks);
                    tasks.clear();
                }
            }
            if (quit) {
                close();
                return;
            }
            if (todo != null) {
                for (Runnable task : todo) {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            again = false;
            if (worker != null) {
                try {
                    worker.pump();
                } catch (Throwable e) {
                    e.printStackTrace();
                    worker.onError(e);
                }
                again = worker.getLoadProgress() == 0;
            }
        }
    }
}
