/*
 * Gson models for the payment API. PaymentDetails and its PaymentItem list are read from
 * getPayment; ConfirmPaymentRequest is sent to confirm a payment and ConfirmPaymentResponse is
 * read back. Every field read from the server is nullable, and prices stay strings as received.
 */
package api

import com.google.gson.annotations.SerializedName

data class PaymentDetails(
    @SerializedName("PosId") val posId: String?,
    @SerializedName("MerchantName") val merchantName: String?,
    @SerializedName("SourceSystemPaymentId") val sourceSystemPaymentId: String?,
    @SerializedName("TotalPrice") val totalPrice: String?,
    @SerializedName("CurrencyCode") val currencyCode: String?,
    @SerializedName("CountryCode") val countryCode: String?,
    @SerializedName("Items") val items: List<PaymentItem>?
)

data class PaymentItem(
    @SerializedName("Label") val label: String?,
    @SerializedName("Price") val price: String?
)

data class ConfirmPaymentRequest(
    @SerializedName("PaymentData") val paymentData: String
)

data class ConfirmPaymentResponse(
    @SerializedName("IsConfirmed") val isConfirmed: Boolean
)
