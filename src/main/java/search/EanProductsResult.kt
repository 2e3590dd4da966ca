/*
 * Holds either EAN products or the exception passed to SearchResult; each constructor sets the
 * other to null.
 */
package search

import pl.zallavan.model.entities.EanProducts

class EanProductsResult : SearchResult {
    val eanProducts: EanProducts?

    constructor(eanProducts: EanProducts) : super(null) {
        this.eanProducts = eanProducts
    }

    constructor(exception: Exception) : super(exception) {
        eanProducts = null
    }
}
