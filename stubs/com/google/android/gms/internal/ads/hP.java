/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

import concurrent.AsyncResult;

public final class hP {
    /** An already finished result: each listener runs at once on its executor. */
    public static AsyncResult B(Object value) {
        return (listener, executor) -> executor.execute(listener);
    }
}
