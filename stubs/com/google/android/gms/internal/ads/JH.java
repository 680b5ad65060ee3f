/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** Allowed native template ids (g) and custom template ids (h). */
public class JH {
    public final List<String> g = new ArrayList<>();
    public final List<String> h = new ArrayList<>();
}
