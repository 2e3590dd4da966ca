package app.login

import java.io.Serializable

/**
 * The logged-in user kept by AccountSession.UserHolder.
 */
class User(
    val email: String? = null,
    val name: String? = null,
) : Serializable
