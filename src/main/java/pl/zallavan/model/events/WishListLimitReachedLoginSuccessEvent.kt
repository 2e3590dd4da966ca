/*
 * Event carrying the id of the product linked to a wish-list-limit login success.
 */
package pl.zallavan.model.events

data class WishListLimitReachedLoginSuccessEvent(val productId: Long)
