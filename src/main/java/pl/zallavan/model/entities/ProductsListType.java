/*
 * Names the kinds of product list, such as bestsellers, search, barcode and visual search.
 * getEntries exposes them as Kotlin EnumEntries.
 */
package pl.zallavan.model.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductsListType {
    BESTSELLERS, SHOWCASE, NOTIFICATION, CATEGORY_LISTING, SEARCH, BARCODE, MORE_FROM_SHOP, BUY_MORE_FROM_SHOP, VISUAL_SEARCH, VISUAL_SEARCH_SIMILAR;

    /**
     * Set after the constants are created, so values() holds all ten of them.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductsListType> getEntries() {
        return ENTRIES;
    }
}
