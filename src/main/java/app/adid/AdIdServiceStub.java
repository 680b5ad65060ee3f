/*
 * Abstract Binder base for local AdIdService implementations, adding only a constant flags field.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdIdServiceStub extends Binder implements AdIdService, IInterface {

    public static final int flags = 0;

    public AdIdServiceStub() {
    }

}
