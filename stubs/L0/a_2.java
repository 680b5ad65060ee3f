/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package L0;

/** Delegating provider, bound once through f. */
public class a_2 implements P1.Provider {
    public Object f;

    @Override
    public Object a() {
        return ((P1.Provider) f).a();
    }
}
