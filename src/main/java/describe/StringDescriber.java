/*
 * Collects a description into an Appendable, a new StringBuilder by default, and returns the
 * gathered text through toString. The static describe method runs a Describer into a fresh
 * instance and returns its text, and toDescription does exactly the same.
 */
package describe;

import java.io.IOException;

public class StringDescriber extends AbstractAppender {

    private final Appendable appendable;

    public StringDescriber() {
        this(new StringBuilder());
    }

    public StringDescriber(Appendable appendable) {
        this.appendable = appendable;
    }

    /**
     *
     * @param d describer
     * @return description
     */
    public static String toDescription(Describer d) {
        return describe(d);
    }

    /**
     *
     * @param d describer
     * @return description
     */
    public static String describe(Describer d) {
        return new StringDescriber().appendDescription(d).toString();
    }

    @Override
    protected void appendChar(char c) {
        try {
            appendable.append(c);
        } catch (IOException e) {
            // An IOException from the Appendable is rethrown unchecked, because the abstract sink
            // methods declare no checked exceptions.
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    protected void appendString(String s) {
        try {
            appendable.append(s);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public String toString() {
        return appendable.toString();
    }
}
