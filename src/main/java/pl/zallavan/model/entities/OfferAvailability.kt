/*
 * Integer codes for offer availability; the day-based codes equal their day count, for example 7
 * for seven days.
 */
package pl.zallavan.model.entities

class OfferAvailability {
    companion object {
        const val AVAILABLE = 1
        const val AVAILABLE_IN_3DAYS = 3
        const val AVAILABLE_IN_7DAYS = 7
        const val AVAILABLE_IN_14DAYS = 14
        const val PRE_SALE = 110
        const val AVAILABLE_ON_ORDER = 90
        const val UNAVAILABLE = 99
    }
}
