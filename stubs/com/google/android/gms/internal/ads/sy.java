/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

import concurrent.AsyncResult;

public class sy {
    public AsyncResult a;
    public final Object b = new Object();
    public boolean c;
    public Ui e;
    public Starter f;
    public int h;

    public interface Starter {
        void q();
    }
}
