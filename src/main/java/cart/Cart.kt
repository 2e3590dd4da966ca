/*
 * Plain value types that GooglePayService copies, field by field, into the request's
 * transactionInfo and displayItems.
 */
package cart

/**
 * The Google Pay cart of one payment: the total as a decimal string ("12.34"), ISO currency and
 * country codes, and the display items.
 */
data class Cart(
    val totalPrice: String,
    val currencyCode: String,
    val countryCode: String,
    val items: List<CartItem>
)

data class CartItem(
    val label: String,
    val price: String
)
