/* A plain stand-in of Google Mobile Ads SDK internals (its listenable future) for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package concurrent;

import java.util.concurrent.Executor;

public interface AsyncResult {
    void d(Runnable listener, Executor executor);
}
