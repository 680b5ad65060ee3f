/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Form components. */
public class e_2 {
    public final m0_2 c = new m0_2(null);
    public final k0 d = k0.b(new m0_2(null));
    public final k0 e = d;
    public final k0 g = d;
    public final k0 h = d;
}
