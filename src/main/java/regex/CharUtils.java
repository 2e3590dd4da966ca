package regex;

/**
 * Inherits digitOf from CharBase.
 */
class CharUtils extends CharBase {

    /**
     * @param c char
     * @return decimal digit
     */
    public static int toDecimalDigit(char c) {
        int d = digitOf(c, 10);
        // Any negative result from digitOf means no decimal digit, so only non-negative values are
        // returned.
        if (d < 0) {
            throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
        }
        return d;
    }

    /**
     * Compares two chars, optionally ignoring case.
     *
     * @param c1 char 1
     * @param c2 char 2
     * @param ignoreCase whether case is ignored
     * @return true if the chars are equal
     */
    public static final boolean charsEqual(final char c1,
                                           final char c2,
                                           final boolean ignoreCase) {
        // Equal chars match whether or not case is ignored.
        if (c1 == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }

        // Case is ignored: compare the uppercase forms first.
        char u1 = Character.toUpperCase(c1);
        char u2 = Character.toUpperCase(c2);
        // Uppercase alone misses some pairs: the Kelvin sign U+212A and 'k' differ in uppercase
        // but both lowercase to 'k'.
        if (u1 == u2) {
            return true;
        }

        // Then compare the lowercase forms of the uppercase forms.
        return Character.toLowerCase(u1) == Character.toLowerCase(u2);
    }

    /**
     * @param c char
     * @return true if char is surrogate
     */
    public static boolean isSurrogate(final char c) {
        // Covers high and low surrogates, U+D800 to U+DFFF; E000 is excluded. Pairing is not
        // checked.
        return c >= '\uD800' && c < '\uE000';
    }
}
