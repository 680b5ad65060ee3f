/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package consentsdk;

import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.atomic.AtomicReference;

/** ConsentInformation as the privacy options form reads it (P1.r0_2 is the one instance). */
public abstract class ConsentInfo {
    /** The last info update response; null until an update succeeded. */
    public final Store store = new Store();
    public final Object lock = new Object();
    public boolean retryInProgress;
    public final callbacks.Producer requestSource = new callbacks.Producer() {
        @Override
        public Object a() {
            return new ConsentRequestParameters();
        }
    };
    public final InfoLoader loader = new InfoLoader();

    public abstract int getStatus();

    public abstract boolean isUpdateCalled();

    public void setRetryInProgress(boolean value) {
        synchronized (lock) {
            retryInProgress = value;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (lock) {
            return retryInProgress;
        }
    }

    public static final class Store {
        public final AtomicReference<Object> current = new AtomicReference<>();
    }
}
