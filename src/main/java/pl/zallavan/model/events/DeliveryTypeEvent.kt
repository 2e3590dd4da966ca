/*
 * Event that carries the chosen delivery method, the selected pickup point's id and name, and
 * whether it is cash on delivery.
 */
package pl.zallavan.model.events

import androidx.annotation.IntRange
import java.io.Serializable

class DeliveryTypeEvent(@IntRange(from = 1) @JvmField val deliveryMethodId: Int,
                        @JvmField val selectedPointId: Long,
                        @JvmField val selectedPointName: String,
                        val isCashOnDeliveryType: Boolean) : Serializable
