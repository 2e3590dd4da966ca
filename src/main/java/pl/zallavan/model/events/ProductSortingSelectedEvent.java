/*
 * Event carrying one ProductSorting value, set once in a final public field.
 */
package pl.zallavan.model.events;

import sorting.ProductSorting;

public class ProductSortingSelectedEvent {

    public final ProductSorting productSortingEnum;

    public ProductSortingSelectedEvent(ProductSorting productSortingEnum) {
        this.productSortingEnum = productSortingEnum;
    }
}
