/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Form builder provider. */
public class B_2 implements Provider {
    public B_2(k0 webView, F_2 factory) {
    }

    @Override
    public Object a() {
        return null;
    }
}
