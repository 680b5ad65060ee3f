/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package h1;

/** Flag store: every flag is off. */
public class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
