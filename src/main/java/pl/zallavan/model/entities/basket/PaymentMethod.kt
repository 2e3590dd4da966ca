/*
 * Describes one selectable payment option read by Gson, whose integer type is compared against
 * codes taken from PaymentTypeEnum.
 */
package pl.zallavan.model.entities.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zallavan.model.oldentities.PaymentTypeEnum

data class PaymentMethod(
    @SerializedName("Type")
    val type: Int,
    @SerializedName("Id")
    val id: String?,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("IsLastUsed")
    internal val isLastUsed: Boolean,
    ): Serializable {
    /**
     * Gives true only when type equals TYPE_BANK_TRANSFER, so the fast-payment and Google Pay
     * codes, or any other value, give false.
     */
    fun isBankTransfer(): Boolean {
        return type == TYPE_BANK_TRANSFER
    }

    companion object {
        val TYPE_BANK_TRANSFER = PaymentTypeEnum.ZwyklyPrzelew.type
        val TYPE_FAST_PAYMENT = PaymentTypeEnum.PayUFastPayment.type
        val TYPE_GOOGLE_PAY = PaymentTypeEnum.PayUGooglePay.type
    }
}
