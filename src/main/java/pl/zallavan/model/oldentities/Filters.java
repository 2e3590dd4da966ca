/*
 * Bundles the attribute, location and price filters parsed from one response, together with that
 * response's raw text.
 */
package pl.zallavan.model.oldentities;

public class Filters {

    /**
     * Shared id constants used by the filter classes; they are package-private and not final, and
     * LocationFilter passes LOCATION_ID as its id.
     */
    static String PRICE_ID = "pri";
    static String LOCATION_ID = "loc";

    private AttributeFilters attributeFilters;

    private LocationFilter locationFilters;

    private PriceFilter priceFilters;

    private String rawResponse;

    public Filters(AttributeFilters attributeFilters, LocationFilter locationFilters,
                   PriceFilter priceFilters, String rawResponse) {
        this.attributeFilters = attributeFilters;
        this.locationFilters = locationFilters;
        this.priceFilters = priceFilters;
        this.rawResponse = rawResponse;
    }

    @Override
    public Object clone() {
        // Clones each part in turn, so all three parts must be non-null or a NullPointerException
        // is thrown. The raw text is shared, since a String cannot change.
        AttributeFilters attributeFilters = (AttributeFilters) this.attributeFilters.clone();
        LocationFilter locationFilters = (LocationFilter) this.locationFilters.clone();
        PriceFilter priceFilters = (PriceFilter) this.priceFilters.clone();
        return new Filters(attributeFilters, locationFilters, priceFilters, rawResponse);
    }

    @Override
    public String toString() {
        // Returns the raw response text, not a description of the parsed filters, and is null if
        // no text was given.
        return rawResponse;
    }
}
