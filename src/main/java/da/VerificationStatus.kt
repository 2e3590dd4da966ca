/*
 * NOT_READY covers a null answer from the check as well as false.
 */
package da

/**
 * Result of the Google Pay ready-to-pay check.
 */
enum class VerificationStatus {
    SUCCESS,
    NOT_READY,
}
