/*
 * Makes a Category with the fixed id "-11", the given name and two false flags.
 */
package pl.zallavan.model.models

import pl.zallavan.model.entities.Category

class DiscountCategory(name: String) : Category(DISCOUNT_CATEGORY_ID, name, false, false) {

    companion object {

        const val DISCOUNT_CATEGORY_ID = "-11"
    }
}
