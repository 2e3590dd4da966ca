package describe;

/**
 * Anything that writes its own description into an Appender.
 */
public interface Describer {

    /**
     *
     * @param appender appender
     */
    void describeTo(Appender appender);
}
