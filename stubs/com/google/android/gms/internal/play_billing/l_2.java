// A plain stand-in of the Google Play Billing library's internal immutable list for this build: only the
// empty list is ever made.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class l_2 extends AbstractList<Object> {
    public static final l_2 j = new l_2();

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public final int size() {
        return 0;
    }
}
