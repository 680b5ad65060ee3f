/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class Nk {
    public static final Executor f = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
