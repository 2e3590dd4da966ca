/*
 * Carries a Long shopId and productId, with no serialization annotations, unlike the other models
 * here.
 */
package pl.zallavan.abuse.models

data class GetOffersAdvertisersParameter(
    val shopId: Long,
    val productId: Long
)
