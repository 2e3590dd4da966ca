/*
 * Builds Google Pay request JSON with org.json, has the Wallet library parse it, and sends it
 * through one production PaymentsClient. checkReadyToPay reports back asynchronously through the
 * callback. requestPayment only launches the sheet; the hosting activity must pass the returned
 * Intent to parseResult. Both requests take their card method from baseCardPaymentMethod, so the
 * readiness check and the payment accept the same networks and authentication methods.
 */
package googlepay

import android.app.Activity
import android.content.Context
import android.content.Intent
import cart.Cart
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import da.PaymentVerificationCallback
import da.VerificationStatus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay for the page's token payments: the ready-to-pay check, the payment sheet for a cart
 * (its result comes back to the activity under [LOAD_PAYMENT_DATA_REQUEST_CODE]) and the gateway
 * token read from that result.
 */
class GooglePayService(private val context: Context) {
    /**
     * Built once per service, in the production environment; the same Context is cast to Activity
     * by requestPayment.
     */
    private val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(
        context,
        Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build(),
    )

    /**
     * token is null when the result had no non-empty tokenizationData token. When there was no
     * payment data at all, parseResult returns null instead of a Result.
     */
    class Result(val token: String?)

    /**
     * Runs the ready-to-pay check and reports its outcome to [listener].
     */
    fun checkReadyToPay(listener: PaymentVerificationCallback) {
        val request = IsReadyToPayRequest.fromJson(isReadyToPayRequest().toString())
        // ready is a nullable Boolean: only true gives SUCCESS, while false and null give
        // NOT_READY. The listeners have no executor, so they run on the main thread. Neither
        // listener runs if the task is cancelled.
        paymentsClient.isReadyToPay(request)
            .addOnSuccessListener { ready ->
                listener.onVerificationStatus(
                    if (ready == true) VerificationStatus.SUCCESS else VerificationStatus.NOT_READY,
                )
            }
            .addOnFailureListener { e -> listener.onFailure(e) }
    }

    /**
     * The service must be created with an Activity, not the application context, or the cast below
     * throws ClassCastException.
     */
    fun requestPayment(cart: Cart, posId: String, merchantName: String) {
        val request = PaymentDataRequest.fromJson(paymentDataRequest(cart, posId, merchantName).toString())
        // resolveTask shows the sheet, then delivers its result to that activity's
        // onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request),
            context as Activity,
            LOAD_PAYMENT_DATA_REQUEST_CODE,
        )
    }

    /**
     * The gateway token of the payment sheet's result, or null when it holds no payment data.
     */
    fun parseResult(data: Intent?): Result? {
        // A null Intent, or one from which getFromIntent reads no PaymentData, returns null before
        // any JSON is parsed.
        val paymentData = data?.let { PaymentData.getFromIntent(it) } ?: return null
        // Follows paymentMethodData, then tokenizationData, then token. A missing object gives
        // null through the opt calls, and a missing token gives an empty string through optString.
        val token = JSONObject(paymentData.toJson())
            .optJSONObject("paymentMethodData")
            ?.optJSONObject("tokenizationData")
            ?.optString("token")
        // An empty token becomes null, so Result(null) means payment data arrived without a usable
        // token.
        return Result(token?.takeIf { it.isNotEmpty() })
    }

    /**
     * Google Pay request version 2.0. A fresh object is built each time, because the callers add
     * further keys to it.
     */
    private fun baseRequest(): JSONObject =
        JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)

    /**
     * A fresh object each call, because paymentDataRequest adds a tokenizationSpecification that
     * the readiness check must not carry. It accepts Mastercard and Visa, with both PAN_ONLY and
     * CRYPTOGRAM_3DS authentication.
     */
    private fun baseCardPaymentMethod(): JSONObject =
        JSONObject()
            .put("type", "CARD")
            .put(
                "parameters",
                JSONObject()
                    .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
                    .put("allowedCardNetworks", JSONArray(listOf("MASTERCARD", "VISA"))),
            )

    private fun isReadyToPayRequest(): JSONObject =
        baseRequest().put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))

    /**
     * posId becomes gatewayMerchantId under GATEWAY; merchantName is the name the sheet shows.
     */
    private fun paymentDataRequest(cart: Cart, posId: String, merchantName: String): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod().put(
            "tokenizationSpecification",
            JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put(
                    "parameters",
                    JSONObject()
                        .put("gateway", GATEWAY)
                        .put("gatewayMerchantId", posId),
                ),
        )
        val displayItems = JSONArray()
        // One LINE_ITEM per cart item, in cart order. Labels and prices are copied as given,
        // without validation.
        cart.items.forEach { item ->
            displayItems.put(
                JSONObject()
                    .put("label", item.label)
                    .put("type", "LINE_ITEM")
                    .put("price", item.price),
            )
        }
        // The FINAL status tells Google Pay the total will not change. totalPrice is not checked
        // against the sum of the item prices.
        val transactionInfo = JSONObject()
            .put("totalPrice", cart.totalPrice)
            .put("totalPriceStatus", "FINAL")
            .put("currencyCode", cart.currencyCode)
            .put("countryCode", cart.countryCode)
            .put("displayItems", displayItems)
        return baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
            .put("transactionInfo", transactionInfo)
            .put("merchantInfo", JSONObject().put("merchantName", merchantName))
    }

    companion object {
        /** WebViewActivity.onActivityResult hands the result of this request to the presenter. */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 1236

        // posId is a PayU point-of-sale id (the shop's payments include PayU, PaymentTypeEnum), so
        // PayU is the tokenizing gateway and the posId its merchant id.
        private const val GATEWAY = "payu"
    }
}
