/*
 * Maps numeric payment type ids to payment methods, each flagged as usable in the app or not.
 * Callers turn an id into a constant with valueOfId, then get its label string resource, list the
 * ids the app supports, or test whether an id counts as a fast payment.
 */
package pl.zallavan.model.oldentities

import androidx.annotation.StringRes

import pl.zallavan.model.R

enum class PaymentTypeEnum(val type: Int, val isSupportedInApp: Boolean) {
    Undefined(0, false),
    PayUFastPayment(1, true),
    CashOnDelivery(2, true),
    PayUCard(3,true),
    RatyPayU(4, true),
    ZwyklyPrzelew(5, true),
    Przelewy24FastPayments(6, false),
    Przelewy24PromotedPayment(7, false),
    Przelewy24GooglePay(8, false),
    Przelewy24ApplePay(9, false),
    PayUGooglePay(10, false),
    PayUApplePay(11, false);

    @StringRes
    fun getPaymentTypeString(): Int {
        // Several constants share one label; for example, both Google Pay variants give
        // paymentGooglePay. Undefined reaches else and gets paymentUndef.
        return when (this) {
            PayUFastPayment -> R.string.paymentTransfer
            CashOnDelivery -> R.string.paymentCashOnDelivery
            PayUCard -> R.string.paymentCard
            RatyPayU -> R.string.paymentRatyPayU
            ZwyklyPrzelew -> R.string.cash_transfer_payment
            Przelewy24FastPayments -> R.string.paymentTransfer
            Przelewy24PromotedPayment -> R.string.paymentTransfer
            Przelewy24GooglePay -> R.string.paymentGooglePay
            PayUGooglePay -> R.string.paymentGooglePay
            Przelewy24ApplePay -> R.string.paymentApplePay
            PayUApplePay -> R.string.paymentApplePay
            else -> R.string.paymentUndef
        }
    }

    companion object {

        @JvmStatic
        fun getSupportedPaymentMethods(): List<Int> {
            // Keeps declaration order, giving [1, 2, 3, 4, 5].
            return values().filter { it.isSupportedInApp }.map { it.type }
        }

        @JvmStatic
        fun isFastPaymentType(type: Int?): Boolean {
            // Any non-null id other than 0, 2 and 5 counts as fast, so an unknown id such as 99
            // also returns true.
            return type != null && type != Undefined.type &&
                type != CashOnDelivery.type && type != ZwyklyPrzelew.type
        }

        @JvmStatic
        fun valueOfId(id: Int): PaymentTypeEnum = values().find { it.type == id } ?: Undefined

    }
}
