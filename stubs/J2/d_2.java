/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package J2;

/** Web view provider. */
public class d_2 implements P1.Provider {
    public final P1.m0_2 context;

    public d_2(P1.m0_2 context) {
        this.context = context;
    }

    @Override
    public Object a() {
        return context.a();
    }
}
