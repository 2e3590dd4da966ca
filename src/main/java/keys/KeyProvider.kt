/*
 * Looks each key up at run time by resource name in the app's own package, so the code compiles
 * whether or not the resource exists.
 */
package keys

import android.content.Context

/**
 * Supplies the app's client keys. They live in string resources, looked up by name so that a
 * build without one simply gets "".
 */
class KeyProvider(context: Context) {

    private val appContext = context.applicationContext

    /** Site key of the reCAPTCHA client. */
    fun getReCaptchaSiteKey(): String = stringResource(RECAPTCHA_SITE_KEY)

    private fun stringResource(name: String): String {
        val id = appContext.resources.getIdentifier(name, "string", appContext.packageName)
        // getIdentifier gives 0 when the package has no string of that name. That case is answered
        // without calling getString, so no Resources.NotFoundException is thrown.
        return if (id != 0) appContext.getString(id) else ""
    }

    companion object {
        const val RECAPTCHA_SITE_KEY = "recaptcha_site_key"
    }
}
