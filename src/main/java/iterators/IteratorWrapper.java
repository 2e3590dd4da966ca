/*
 * Adapts any Iterator lazily. Each next call pulls one value and wraps it in an anonymous
 * Describer, so values are read only as the wrapper advances.
 */
package iterators;

import java.util.Iterator;

import describe.Appender;
import describe.Describer;

/**
 * Walks the wrapped iterator, presenting each value as a Describer that writes it with
 * Appender.appendValue.
 */
public class IteratorWrapper<T> implements Iterator<Describer> {

    private final Iterator<T> values;

    public IteratorWrapper(Iterator<T> values) {
        this.values = values;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public Describer next() {
        // The value is captured at the next call, so the Describer keeps it after the underlying
        // iterator has moved on.
        final T value = values.next();
        return new Describer() {
            @Override
            public void describeTo(Appender appender) {
                appender.appendValue(value);
            }
        };
    }

    @Override
    public void remove() {
        // Passed straight through, so it throws whatever the wrapped iterator throws for remove.
        values.remove();
    }
}
