/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package async;

import concurrent.AsyncResult;

public interface FutureSource {
    AsyncResult start();
}
