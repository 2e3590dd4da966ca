package describe;

/**
 * Every method returns an appender so calls can be chained.
 */
public interface Appender {

    /**
     *
     * @param d describer
     * @return appender
     */
    Appender appendDescription(Describer d);

    /**
     *
     * @param s string
     * @return appender
     */
    Appender appendText(String s);

    /**
     *
     * @param o object
     * @return appender
     */
    Appender appendValue(Object o);
}
