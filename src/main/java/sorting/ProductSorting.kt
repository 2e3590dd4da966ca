/*
 * Each constant pairs a sort type with a direction. of() looks the pair up: (1, 1) gives
 * PRICE_DESCENDING, and (2, 0) matches nothing and gives DEFAULT.
 */
package sorting

/**
 * Sort order of a product list, from the API's sort type and direction codes.
 */
enum class ProductSorting(val sortType: Int, val sortDirection: Int) {
    DEFAULT(0, 0),
    PRICE_ASCENDING(1, 0),
    PRICE_DESCENDING(1, 1),
    POPULARITY(2, 1),
    RATING(3, 1);

    companion object {
        /**
         * An unknown pair gives DEFAULT.
         */
        @JvmStatic
        fun of(sortType: Int, sortDirection: Int): ProductSorting =
            entries.firstOrNull { it.sortType == sortType && it.sortDirection == sortDirection } ?: DEFAULT
    }
}
