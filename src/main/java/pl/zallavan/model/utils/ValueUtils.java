/*
 * Static helpers for equality and string checks that accept null.
 */
package pl.zallavan.model.utils;

@Deprecated
public class ValueUtils {
    /**
     * Two nulls are equal; otherwise a's equals method decides.
     */
    public static boolean areEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * A whitespace-only string counts as blank: isNotBlank("  ") is false.
     */
    public static boolean isNotBlank(String str) {
        return str != null && !str.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(final String str){
        return str == null || str.length() == 0;
    }
}
