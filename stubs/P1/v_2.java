/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package P1;

import java.util.concurrent.atomic.AtomicReference;

/** Consent form loader: the component holder and the form source. */
public class v_2 {
    public final k0 a = k0.b(new m0_2(new f_2()));
    public final AtomicReference<Object> c = new AtomicReference<Object>(new x_2());
}
