/*
 * Both overloads rely on Java string concatenation, so a null String argument appears as the text
 * null.
 */
package app.text;

/**
 * Shared string concatenation.
 */
public final class Strings {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
