/* A plain stand-in of the Android ad services measurement API (privacy sandbox) for this build. */
package h0;

import android.net.Uri;
import android.view.InputEvent;

/** MeasurementManager: a() = getMeasurementApiStatus, b = registerSource, c = registerTrigger. */
public abstract class k_2 {
    public abstract int a();

    public abstract void b(Uri attributionSource, InputEvent event);

    public abstract void c(Uri trigger);

    /** The API 33 extension 5 implementation. */
    public abstract static class a_2 extends k_2 {
    }
}
