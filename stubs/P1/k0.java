/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

/** Provides the instance of another provider, made once. */
public class k0 implements Provider {
    public final Provider source;
    public Object instance;

    public k0(Provider source) {
        this.source = source;
    }

    public static k0 b(Object source) {
        return new k0((Provider) source);
    }

    @Override
    public synchronized Object a() {
        if (instance == null) {
            instance = source.a();
        }
        return instance;
    }
}
