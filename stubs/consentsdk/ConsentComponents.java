/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package consentsdk;

import android.content.Context;

/** The SDK's components, as the privacy options form reaches them (same object as P1.a_2). */
public abstract class ConsentComponents {
    public final FormManager formManager = new FormManager();

    public static ConsentComponents get(Context context) {
        return P1.a_2.a(context);
    }

    public FormManager formManager() {
        return formManager;
    }

    public abstract ConsentInfo consentInfo();
}
