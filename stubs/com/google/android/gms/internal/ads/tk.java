/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

public class tk {
    public String f;
    public Object g;
    public requests.RequestConfig h;
    public Object i;
}
