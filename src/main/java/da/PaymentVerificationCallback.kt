/*
 * GooglePayService.checkReadyToPay passes only SUCCESS or NOT_READY to onVerificationStatus, never
 * null.
 */
package da

/**
 * Receives the result of the Google Pay ready-to-pay check.
 */
interface PaymentVerificationCallback {
    fun onFailure(e: Exception)

    fun onVerificationStatus(status: VerificationStatus?)
}
