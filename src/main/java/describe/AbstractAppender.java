/*
 * Builds readable text descriptions of values and of Describer objects, writing every piece
 * through two abstract sinks, appendChar and appendString, which subclasses supply. appendValue
 * picks a format from the value's runtime type: strings and chars are quoted and escaped, Short,
 * Long and Float values get angle brackets with a type suffix, and arrays become a bracketed,
 * comma separated list. appendDescription hands a Describer this same appender so it can write
 * itself. Every public method returns this so calls can be chained.
 */
package describe;

import java.util.Iterator;

import org.hamcrest.internal.ArrayIterator;
import iterators.IteratorWrapper;

public abstract class AbstractAppender implements Appender {

    /**
     * @param open open
     * @param delimiter delimiter
     * @param close close
     * @param iterator iterator
     */
    private Appender appendSequence(String open,
                                    String delimiter,
                                    String close,
                                    Iterator<? extends Describer> iterator) {
        appendString(open);
        // The flag writes the delimiter only between items, so two items give open, a, delimiter,
        // b, close, and an empty iterator gives just open followed by close.
        boolean needsDelimiter = false;
        while (iterator.hasNext()) {
            if (needsDelimiter) {
                appendString(delimiter);
            }

            appendDescription(iterator.next());
            needsDelimiter = true;
        }
        appendString(close);
        return this;
    }

    /**
     * @param open open
     * @param delimiter delimiter
     * @param close close
     * @param iterator iterator
     * @param <T> type
     */
    private <T> Appender appendIterator(String open,
                                        String delimiter,
                                        String close,
                                        Iterator<T> iterator) {
        // IteratorWrapper adapts the raw iterator to the Iterator of Describer type that
        // appendSequence requires.
        return appendSequence(open, delimiter, close,
                new IteratorWrapper<>(iterator));
    }

    /**
     * @param o object
     */
    private String safeToString(Object o) {
        try {
            // If the object's toString throws, the fallback writes the class name, '@' and the hex
            // hash code instead, so a faulty toString does not abort the whole description.
            return String.valueOf(o);
        } catch (Exception e) {
            return o.getClass().getName() + "@" + Integer.toHexString(o.hashCode());
        }
    }

    /**
     * @param c char
     */
    private void appendEscapedChar(char c) {
        // Only the double quote, tab, carriage return and newline are escaped with a backslash,
        // and every other char, a backslash included, is written unchanged.
        switch (c) {
            case '"':
                appendString("\\\"");
                break;

            case '\t':
                appendString("\\t");
                break;

            case '\r':
                appendString("\\r");
                break;

            case '\n':
                appendString("\\n");
                break;

            default:
                appendChar(c);
        }
    }

    /**
     * @param s string
     */
    private void appendQuoted(String s) {
        appendChar('\"');
        // Each char is escaped in turn, so the string a"b is written as "a\"b" with the
        // surrounding quotes.
        for (int i = 0, max = s.length(); i < max; i++) {
            appendEscapedChar(s.charAt(i));
        }
        appendChar('\"');
    }

    /**
     * @param c char
     */
    protected abstract void appendChar(char c);

    /**
     * @param s string
     */
    protected abstract void appendString(String s);

    @Override
    public Appender appendDescription(Describer d) {
        // The describer writes into this same appender, so nested descriptions all land in one
        // output.
        d.describeTo(this);
        return this;
    }

    @Override
    public Appender appendText(String text) {
        appendString(text);
        return this;
    }

    @Override
    public Appender appendValue(Object value) {
        if (value == null) {
            appendString("null");
            return this;
        }

        if (value instanceof String) {
            appendQuoted((String) value);
            return this;
        }

        if (value instanceof Character) {
            appendChar('"');
            appendEscapedChar((Character) value);
            appendChar('"');
            return this;
        }

        // The suffix tells number types apart: a Long 5 reads <5L>, while an Integer 5 falls
        // through to the last case and reads <5>.
        if (value instanceof Short) {
            appendChar('<');
            appendString(safeToString(value));
            appendString("s>");
            return this;
        }

        if (value instanceof Long) {
            appendChar('<');
            appendString(safeToString(value));
            appendString("L>");
            return this;
        }

        if (value instanceof Float) {
            appendChar('<');
            appendString(safeToString(value));
            appendString("F>");
            return this;
        }

        // Primitive and object arrays are both walked through ArrayIterator and written as a list
        // between square brackets.
        if (value.getClass().isArray()) {
            appendIterator("[", ", ", "]", new ArrayIterator(value));
            return this;
        }

        appendChar('<');
        appendString(safeToString(value));
        appendChar('>');
        return this;
    }

}
