/* A plain stand-in of Google Mobile Ads SDK internals for this build, only what the library copies in app/bridge use; nothing in the app creates one. */
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public abstract class KU {
    public abstract Object e(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
