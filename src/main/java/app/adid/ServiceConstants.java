/*
 * Holds INIT_MARKER, set to zero in a static initializer that also calls getClassLoader.
 */
package app.adid;

public final class ServiceConstants {

    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
        ServiceConstants.class.getClassLoader();
    }
}
