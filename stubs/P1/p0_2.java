/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import com.google.android.ump.FormError;

/** Error builder. */
public class p0_2 {
    public final String message;
    public final int code;

    public p0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
