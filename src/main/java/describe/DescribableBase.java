/*
 * Base class whose toString returns the text StringDescriber builds from describeTo.
 */
package describe;

public abstract class DescribableBase<T> implements Describable<T> {

    @Override
    public String toString() {
        return StringDescriber.describe(this);
    }
}
