package loginevents

/**
 * Result of the shop login with a Google ID token: [error] is null on success.
 */
class GoogleLoginResultEvent(val error: Exception? = null)
