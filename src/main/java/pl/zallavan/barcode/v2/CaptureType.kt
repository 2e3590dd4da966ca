/*
 * Fixed set of capture modes, each a serializable singleton holding a name and the result code
 * that getCode returns.
 */
package pl.zallavan.barcode.v2

import java.io.Serializable

sealed class CaptureType(private val name: String, private val code: Int) : Serializable {

    object LoyaltyCardsCaptureType : CaptureType("LoyaltyCardsCapture", 1204)

    object EanCaptureType : CaptureType("EAN", 1201)

    object EanManualCaptureType : CaptureType("EAN-Manual", 1220)

    object VisualCaptureType : CaptureType("Visual", 1203)

    fun getCode() = code
}
