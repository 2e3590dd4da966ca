/*
 * One static call, create, which always returns true.
 */
package signing

/**
 * What the token request signs: it carries no body, so the payload is empty.
 */
object SignaturePayload {

    @JvmStatic
    fun create(): Boolean = true
}
