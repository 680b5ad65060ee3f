/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Provides one instance. */
public class m0_2 implements Provider {
    public final Object value;

    public m0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object a() {
        return value;
    }
}
