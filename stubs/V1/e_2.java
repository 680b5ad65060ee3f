/* A plain stand-in of Google Play services sign-in (GMS base) for this build. */
package V1;

/** Sign-in callbacks. */
public interface e_2 {
}
