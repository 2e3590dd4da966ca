package app.login

import java.io.Serializable

/**
 * The logged-in user kept by AccountSession.UserHolder. Nothing in this version reads its
 * details.
 */
class User : Serializable
