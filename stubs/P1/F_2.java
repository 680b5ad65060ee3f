/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Form factory provider. */
public class F_2 implements Provider {
    public F_2(m0_2 context, k0 webView, k0 g, k0 h, L0.a_2 delegate, k0 executor) {
    }

    @Override
    public Object a() {
        return null;
    }
}
