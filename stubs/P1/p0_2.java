/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Error builder. */
public class p0_2 {
    public final String message;
    public final int code;

    public p0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public F2.d_2 a() {
        return new F2.d_2(code, message);
    }
}
