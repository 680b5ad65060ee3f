/* A plain stand-in of Google Play services sign-in (GMS base) for this build. */
package A1;

/** Feature: an API feature by name. */
public class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }
}
