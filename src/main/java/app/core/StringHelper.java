/*
 * Null-aware checks: two nulls are equal, and null counts as empty.
 */
package app.core;

public class StringHelper {
    public static boolean areEqual(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
