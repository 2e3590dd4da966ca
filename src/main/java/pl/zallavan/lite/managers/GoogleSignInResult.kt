/*
 * A sealed hierarchy, so a when over it must cover all three cases. Only GoogleSignInCredential
 * carries a token to log in with.
 */
package pl.zallavan.lite.managers

/**
 * Outcome of the Google sign-in dialog. GoogleSignInSuccess carries no credential: it is what a
 * cancelled dialog gives.
 */
sealed class GoogleSignInResult {
    object GoogleSignInSuccess : GoogleSignInResult()

    data class GoogleSignInCredential(val token: String) : GoogleSignInResult()

    data class GoogleSignInFailure(val exception: Exception) : GoogleSignInResult()
}
