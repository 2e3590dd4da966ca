package payment

/**
 * A social sign-in started by a shopapp://login-… link: the site's login URL that the credential is
 * posted to, and the return URL and source the link carried.
 */
data class SignInRequest(
    val signInUrl: String,
    val returnUrl: String?,
    val source: Int?,
)
