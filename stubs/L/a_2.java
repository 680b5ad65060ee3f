/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package L;

import android.content.Context;

/** Runnable that initializes the ads settings manager. */
public class a_2 implements Runnable {
    public final h1.N0_2 manager;
    public final Context context;

    public a_2(int kind, h1.N0_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
