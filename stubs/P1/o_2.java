/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Form loader provider. */
public class o_2 implements Provider {
    public o_2(m0_2 context, k0 e, k0 webView, k0 executor, m0_2 source, B_2 builder) {
    }

    @Override
    public Object a() {
        return new n_2();
    }
}
