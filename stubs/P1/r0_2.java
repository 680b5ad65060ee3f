/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * ConsentInformation. A test may set the static switches; by default ads may be requested,
 * privacy options are not required (status 2; 1 unknown, 3 required) and updates succeed.
 */
public class r0_2 extends consentsdk.ConsentInfo implements ConsentInformation {
    public static boolean canRequest = true;
    public static int privacyStatus = 2;
    public static boolean updateFails = false;

    public final y0_2 b = new y0_2();
    public final Object d = lock;
    /** Update called. */
    public boolean f;
    public ConsentRequestParameters h;

    /** canRequestAds. */
    public boolean a() {
        return canRequest;
    }

    /** getPrivacyOptionsRequirementStatus. */
    public int b() {
        return privacyStatus;
    }

    @Override
    public int getStatus() {
        return b();
    }

    @Override
    public boolean isUpdateCalled() {
        synchronized (d) {
            return f;
        }
    }
}
