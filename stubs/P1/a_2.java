/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import android.content.Context;

/** The SDK's components (UserMessagingPlatform): one per process. */
public class a_2 extends consentsdk.ConsentComponents {
    public static final a_2 instance = new a_2();
    public final r0_2 information = new r0_2();
    public final v_2 formLoader = new v_2();

    public static a_2 a(Context context) {
        return instance;
    }

    /** getConsentInformation. */
    public r0_2 b() {
        return information;
    }

    /** The consent form loader. */
    public v_2 c() {
        return formLoader;
    }

    @Override
    public consentsdk.ConsentInfo consentInfo() {
        return information;
    }
}
