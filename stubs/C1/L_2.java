/* A plain stand-in of Google Play services sign-in (GMS base) for this build. */
package C1;

import android.os.Handler;

/** Sign-in callbacks that run on a handler. */
public class L_2 implements V1.e_2 {
    public Handler h;
}
