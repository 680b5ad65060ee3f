/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Form load failed: reports the error as the dismissal. */
public class j_2 {
    public final F2.a_2.a_3 listener;

    public j_2(F2.a_2.a_3 listener) {
        this.listener = listener;
    }

    public void b(F2.d_2 error) {
        listener.a(error);
    }
}
