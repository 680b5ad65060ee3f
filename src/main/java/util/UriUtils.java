/*
 * Joins three strings in order; a null operand appears as "null".
 */
package util;

public final class UriUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    private UriUtils() {
    }
}
