/*
 * Holds a token, its type and expiry; @JvmField exposes them as plain Java fields.
 */
package network

class AuthToken(
        @JvmField val authToken: String,
        @JvmField val tokenType: String,
        @JvmField val expiresIn: Int)
