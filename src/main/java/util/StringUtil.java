/*
 * StringBuilder helpers: newBuilder starts a builder from some text, and build appends two strings
 * to it and returns the whole text.
 */
package util;

public class StringUtil {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends both strings to the builder and gives the whole text.
     */
    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
