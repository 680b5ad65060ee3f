/* A plain stand-in of the Google Mobile Ads SDK and of GMS sign-in for this build (no ads are served). */
package C1;

import android.content.Context;

/** Runnable: initializes the ads settings manager, or (sign-in) hands a response to its callbacks. */
public class J_2 implements Runnable {
    public final h1.N0_2 manager;
    public final Context context;

    public J_2(h1.N0_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public J_2(int kind, L_2 callbacks, V1.l_2 response) {
        this.manager = null;
        this.context = null;
    }

    @Override
    public void run() {
        if (manager != null) {
            manager.e(context);
        }
    }
}
