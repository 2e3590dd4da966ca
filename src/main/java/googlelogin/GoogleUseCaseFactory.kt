/*
 * Two single-method fun interfaces, so each can be supplied as a lambda; get hands out the use
 * case to call.
 */
package googlelogin

/**
 * Gives the use case that logs in to the shop with a Google ID token.
 */
fun interface GoogleUseCaseFactory {
    fun get(): GoogleLoginUseCase
}

/**
 * Its result is posted on the event bus as a loginevents.GoogleLoginResultEvent.
 */
fun interface GoogleLoginUseCase {
    fun loginWithGoogle(idToken: String)
}
