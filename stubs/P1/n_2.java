/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Form loader: loads a form that closes at once. */
public class n_2 {
    public void b(u_2 loaded, j_2 failed) {
        loaded.a();
    }
}
