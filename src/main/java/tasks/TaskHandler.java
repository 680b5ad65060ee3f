package tasks;

import android.os.Handler;
import android.os.HandlerThread;

import flags.ActivityFlags;
import scheduling.TaskExecutor;

/**
 * A background thread of its own, named after its argument, that runs tasks in order.
 */
public final class TaskHandler extends ActivityFlags implements TaskExecutor {
    public final HandlerThread thread;
    public final Handler handler;

    public TaskHandler(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public final void execute(Runnable task) {
        handler.post(task);
    }

    public final void quit() {
        thread.quitSafely();
    }
}
