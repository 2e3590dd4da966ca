/*
 * Builds absolute endpoint URLs by appending fixed relative paths to apiUrl, so apiUrl must end
 * with a slash; loginUrl returns null for a null or unmapped LoginType.
 */
package network

import login.LoginType

class ApiUrls(private val apiUrl: String) {

    fun loginUrl(loginType: LoginType?): String? {
        return when (loginType) {
            LoginType.ALLEGRO -> apiUrl + "v3/account/login/allegro"
            LoginType.FACEBOOK -> apiUrl + "v2/account/login/facebook"
            LoginType.GOOGLEPLUS -> apiUrl + "v3/account/login/google"
            LoginType.ZALLAVAN -> apiUrl + "v2/account/login"
            else -> null
        }
    }

    fun sessionUrl(): String = apiUrl + "v1/account/session"
}
