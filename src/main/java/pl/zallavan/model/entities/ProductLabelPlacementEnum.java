package pl.zallavan.model.entities;

//      Possible Label placements flags:
//      0 - Not visible anywhere
//      1 - Visible on product details
//      2 - Visible on product list element
//      4 - Visible on search suggestion element
//      8 - Visible on promo box
public enum ProductLabelPlacementEnum {
    NOWHERE(0),
    PRODUCT_DETAILS(1),
    PRODUCT_LISTS(2),
    SEARCH_SUGGESTIONS(4),
    PROMO_BOXES(8);

    /**
     * Powers of two, so placements combine as a bit mask, e.g. 1 | 2 = 3 means details and lists.
     */
    final int value;

    ProductLabelPlacementEnum(int value) {
        this.value = value;
    }
}
