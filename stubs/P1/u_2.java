/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import android.app.Activity;

/** Form loaded: shows it; the stand-in form closes at once. */
public class u_2 {
    public final Activity activity;
    public final F2.a_2.a_3 listener;

    public u_2(Activity activity, F2.a_2.a_3 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void a() {
        listener.a(null);
    }
}
