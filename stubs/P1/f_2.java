/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Component holder. */
public class f_2 {
    public final e_2 a = new e_2();
}
