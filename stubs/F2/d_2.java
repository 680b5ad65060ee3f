/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package F2;

/** FormError: code and message. */
public class d_2 {
    public final int a;
    public final String b;

    public d_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
