package com.google.android.gms.internal.ads;

/**
 * A block of silence: f bytes of zeros in g.
 */
public final class PH {
    public int f;
    public byte[] g;

    public PH(int size) {
        this.f = size;
        this.g = new byte[size];
    }
}
