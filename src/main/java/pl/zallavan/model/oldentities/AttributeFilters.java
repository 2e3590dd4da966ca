/*
 * Wraps a list of Filter objects and supports copying them.
 */
package pl.zallavan.model.oldentities;

import java.util.ArrayList;
import java.util.List;

public class AttributeFilters {

    private final ArrayList<Filter> filters;

    public AttributeFilters(ArrayList<Filter> filters) {
        this.filters = filters;
    }

    @Override
    protected Object clone() {
        // ArrayList.clone is shallow: the copy gets its own list but shares the same Filter
        // objects.
        return new AttributeFilters((ArrayList<Filter>) filters.clone());
    }

    public List<Filter> getFilters() {
        return filters;
    }
}
