/*
 * Event carrying a price range; the boxed Integer bounds allow min or max to be null.
 */
package pl.zallavan.model.events;

public final class FilterPriceSelectedEvent {

    public final Integer min;
    public final Integer max;

    public FilterPriceSelectedEvent(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }
}
