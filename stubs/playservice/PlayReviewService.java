// A plain stand-in of the Play Core in-app review service connection for this build: it never binds to
// a store app; ConnectTask answers on the main looper.
package playservice;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskCompletionSource;

public final class PlayReviewService {
    public final Object lock = new Object();
    public final ArrayList<TaskCompletionSource> pending = new ArrayList<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final Logger logger;

    public PlayReviewService(Logger logger) {
        this.logger = logger;
    }

    public final Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
