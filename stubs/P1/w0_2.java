/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import android.app.Activity;

/** The consent info update: succeeds unless r0_2.updateFails. */
public class w0_2 implements Runnable {
    public final F2.b_2.b_3 success;
    public final F2.b_2.a_2 failure;

    public w0_2(y0_2 updater, Activity activity, E3.a_2 parameters, F2.b_2.b_3 success, F2.b_2.a_2 failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (r0_2.updateFails) {
            failure.d(new F2.d_2(2, "Error making request."));
            return;
        }
        a_2.instance.information.store.current.set(Boolean.TRUE);
        success.e();
    }
}
