/* A plain stand-in of Google Mobile Ads SDK internals (its ad request builder) for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package adrequest;

import android.os.Bundle;

import concurrent.AsyncResult;

public abstract class AdRequestHelper {
    public Object config;

    public abstract Request createRequest(Object config, Object first, String format, Object second, Object third, Bundle extras);

    public interface Request {
        AsyncResult toFuture();
    }
}
